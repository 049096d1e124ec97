/*
 * Text view set up in its constructor for an endless single-line marquee. setContent sets the text
 * and selects the view, and isFocused always reports true.
 */
package com.syvofen.tenet.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line text that scrolls horizontally without needing focus.
 */
public class MarqueeView extends AppCompatTextView {

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee scroll forever.
        setMarqueeRepeatLimit(-1);
    }

    public void setContent(String content) {
        setText(content);
        // Selecting the view is what starts the marquee after new text is set.
        setSelected(true);
    }

    @Override
    public boolean isFocused() {
        // The marquee only runs on focused text views; report focus so it always runs.
        return true;
    }
}
