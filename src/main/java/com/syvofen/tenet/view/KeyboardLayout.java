/*
 * Infers whether the soft keyboard is showing from the layout's bottom edge. It remembers the
 * largest bottom seen and treats any shorter layout as the keyboard being up. State changes go to
 * a single listener as plain integers. A listener registered after the first layout never receives
 * the initial -1.
 */
package com.syvofen.tenet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 键盘的布局弹出状态
 */
public class KeyboardLayout extends RelativeLayout {
    public static final String TAG = KeyboardLayout.class.getSimpleName();

    public boolean initialized;
    public int maxHeight;
    public boolean keyboardShown;
    public OnKbdStateListener listener;

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    // 状态值：-1 初始化，-3 键盘弹出，-2 键盘隐藏
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        
        if (!initialized) {
            initialized = true;
            // The first layout's bottom becomes the baseline height.
            maxHeight = b;
            if (listener != null) {
                listener.onKeyboardStateChanged(-1);
            }

        } else {
            // Raises the baseline if the view later lays out taller.
            maxHeight = maxHeight < b ? b : maxHeight;
        }

        // Fires -3 on every layout pass while the view is shorter than the baseline, not only the
        // first one; for example, baseline 1920 and bottom 1100.
        if (initialized && maxHeight > b) {
            keyboardShown = true;
            if (listener != null) {
                listener.onKeyboardStateChanged(-3);
            }
        }

        // Fires -2 once, when the bottom returns to the baseline after a shown state, such as back
        // to 1920.
        if (initialized && keyboardShown && maxHeight == b) {
            keyboardShown = false;
            if (listener != null) {
                listener.onKeyboardStateChanged(-2);
            }
        }
    }

    public void setOnkbdStateListener(OnKbdStateListener listener) {
        this.listener = listener;
    }

    public interface OnKbdStateListener {
        void onKeyboardStateChanged(int state);
    }
}
