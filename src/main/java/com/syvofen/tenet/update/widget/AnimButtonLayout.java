/*
 * Frame that creates its own AnimDownloadProgressButton, fills itself with it and forwards the
 * enabled state, progress, text, state and text size to it, so callers can drive the button
 * through the layout.
 */
package com.syvofen.tenet.update.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * Frame holding an AnimDownloadProgressButton as its first child and passing calls on to it.
 */
public class AnimButtonLayout extends FrameLayout {
    public final AnimDownloadProgressButton button;

    public AnimButtonLayout(Context context) {
        this(context, null);
    }

    public AnimButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        button = new AnimDownloadProgressButton(context);
        // At index 0 the button is drawn first, beneath any child added to the frame later.
        addView(button, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The frame and the inner button are disabled together, so the button both draws and
        // reacts as disabled.
        button.setEnabled(enabled);
    }

    public void setProgress(float progress) {
        button.setProgress(progress);
    }

    public void setCurrentText(CharSequence text) {
        button.setCurrentText(text);
    }

    public void setState(int state) {
        button.setState(state);
    }

    /**
     * Text size in pixels.
     */
    public void setTextSize(float size) {
        // The size is taken as pixels instead of TextView's default sp. For example, 42 stays 42
        // px whatever the font scale.
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
