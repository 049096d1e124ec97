/*
 * Wraps the three views of an included title bar, found once by id in the constructor. Every
 * setter checks its view for null, changes it and returns this, and the icon and text setters also
 * make their button visible. Click listeners are wrapped in a View.OnClickListener that forwards
 * to TitleBarClickListener. setClickListener uses the leftListenerSet flag to assign the left
 * button first and the right button afterwards.
 */
package app.main.core.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syvofen.tenet.R;

/**
 * Drives the shared title bar (public_title_bar_view) that a screen's layout includes: the left
 * button (left_bt) with its icon or text, the title (ctv) and the right button (right_bt). The
 * setters return this, so a bar is set up in one chain. Views the layout lacks are skipped.
 */
public class TitleBar {

    /**
     * Null when the layout lacks that id; every method checks before use.
     */
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;

    /**
     * Whether setClickListener has already given the left button its listener.
     */
    private boolean leftListenerSet;

    /**
     * Finds the title bar views in the activity's content.
     */
    public TitleBar(Activity activity) {
        // The decor view covers the whole window, so the bar is found wherever the layout includes
        // it.
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Finds the title bar views under the root view.
     */
    public TitleBar(Context context, View root) {
        leftView = root.findViewById(R.id.left_bt);
        titleView = root.findViewById(R.id.ctv);
        rightView = root.findViewById(R.id.right_bt);
    }

    /**
     * Shows the drawable as the left button's icon.
     */
    public TitleBar setLeftIcon(int resId) {
        if (leftView != null) {
            // Sets the left drawable and clears any top, right and bottom ones; resId 0 leaves the
            // button without an icon.
            leftView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
            leftView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Same as setLeftIcon.
     */
    public TitleBar setLeftImage(int resId) {
        return setLeftIcon(resId);
    }

    public TitleBar setLeftText(CharSequence text) {
        if (leftView != null) {
            leftView.setText(text);
            leftView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
        return this;
    }

    public TitleBar setTitle(int resId) {
        if (titleView != null) {
            // resId is a string resource.
            titleView.setText(resId);
        }
        return this;
    }

    /**
     * Same as setTitle.
     */
    public TitleBar setTitleText(int resId) {
        return setTitle(resId);
    }

    /**
     * Shows the drawable as the right button's icon and makes it visible.
     */
    public TitleBar setRightImage(int resId) {
        if (rightView != null) {
            // The icon also sits left of any text on the right button, and it clears that button's
            // other drawables.
            rightView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
            rightView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Shows the text on the right button and makes it visible.
     */
    public TitleBar setRightText(CharSequence text) {
        if (rightView != null) {
            rightView.setText(text);
            rightView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public TitleBar setRightVisible(boolean visible) {
        if (rightView != null) {
            // GONE rather than INVISIBLE, so the hidden button takes no space.
            rightView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public TitleBar setOnLeftClickListener(final TitleBarClickListener listener) {
        if (leftView != null) {
            // A null listener clears the click listener instead of wrapping null.
            leftView.setOnClickListener(listener == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                }
            });
        }
        return this;
    }

    /**
     * Same as setOnLeftClickListener.
     */
    public TitleBar setLeftClickListener(TitleBarClickListener listener) {
        return setOnLeftClickListener(listener);
    }

    public TitleBar setOnRightClickListener(final TitleBarClickListener listener) {
        if (rightView != null) {
            rightView.setOnClickListener(listener == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                }
            });
        }
        return this;
    }

    /**
     * Same as setOnRightClickListener.
     */
    public TitleBar setRightClickListener(TitleBarClickListener listener) {
        return setOnRightClickListener(listener);
    }

    /**
     * The first call sets the left button's listener, later calls the right button's.
     */
    public TitleBar setClickListener(TitleBarClickListener listener) {
        if (!leftListenerSet) {
            // The flag flips even for a null listener. Direct calls to setOnLeftClickListener do
            // not set it, so after one of them the next setClickListener still goes to the left
            // button.
            leftListenerSet = true;
            return setOnLeftClickListener(listener);
        }
        // Each call after the first replaces the right button's listener, so three calls leave the
        // third listener on the right.
        return setOnRightClickListener(listener);
    }

    /**
     * Same as setClickListener.
     */
    public TitleBar addClickListener(TitleBarClickListener listener) {
        return setClickListener(listener);
    }

    /**
     * Ends a setup chain; every setter has already taken effect.
     */
    public TitleBar build() {
        return this;
    }

    /**
     * Same as build.
     */
    public TitleBar apply() {
        return this;
    }

    /**
     * Called when a title bar button is tapped.
     */
    public interface TitleBarClickListener {
        /**
         * Receives the tapped button's view.
         */
        void onClick(View v);
    }

    /**
     * Called when the left button is tapped.
     */
    public interface OnLeftClickListener extends TitleBarClickListener {
    }

    /**
     * Called when the right button is tapped.
     */
    public interface OnRightClickListener extends TitleBarClickListener {
    }
}
