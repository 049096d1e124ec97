/*
 * Holds a screen's title bar views, found once by id when the object is built, and applies text,
 * icons, visibility and click handlers to them. Because the lookup happens only in the
 * constructor, a TitleBar2 must be created after the layout holding the bar is set; if it is
 * created earlier, all three references stay null and every call does nothing. Text and icon
 * setters force their button visible, and only setRightVisible can hide the right one.
 */
package app.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.syvofen.tenet.R;

/**
 * Drives the shared title bar (public_title_bar_view) that a screen's layout includes: the left
 * button (left_bt) with its icon, the title (ctv) and the right button (right_bt). The setters
 * return this, so a bar is set up in one chain. Views the layout lacks are skipped.
 */
public class TitleBar2 {

    /**
     * Final and possibly null; each setter guards its own view, so a layout that has only a title
     * still works.
     */
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;

    /**
     * Finds the title bar views in the activity's content.
     */
    public TitleBar2(Activity activity) {
        // The decor view spans the whole window, so the ids are found anywhere in the content set
        // with setContentView; if an id occurs more than once, only one match is used.
        this(activity.getWindow().getDecorView());
    }

    /**
     * Finds the title bar views under the root view.
     */
    public TitleBar2(View root) {
        leftView = root.findViewById(R.id.left_bt);
        titleView = root.findViewById(R.id.ctv);
        rightView = root.findViewById(R.id.right_bt);
    }

    /**
     * Shows the drawable as the left button's icon.
     */
    public TitleBar2 setLeftIcon(int resId) {
        if (leftView != null) {
            // The icon goes in the left compound slot at its intrinsic size, and the zeros clear
            // the other three slots; passing 0 as resId removes the icon.
            leftView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
            // Setting an icon also shows the button, so a left button that was hidden reappears.
            leftView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Same as setLeftIcon.
     */
    public TitleBar2 setLeftImage(int resId) {
        return setLeftIcon(resId);
    }

    public TitleBar2 setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
        return this;
    }

    public TitleBar2 setTitle(int resId) {
        if (titleView != null) {
            // resId must name a string resource; an unknown id makes setText throw.
            titleView.setText(resId);
        }
        return this;
    }

    /**
     * Same as setTitle.
     */
    public TitleBar2 setTitleText(CharSequence title) {
        return setTitle(title);
    }

    /**
     * Same as setTitle.
     */
    public TitleBar2 setTitleText(int resId) {
        return setTitle(resId);
    }

    /**
     * Same as setTitle.
     */
    public TitleBar2 setTitleRes(int resId) {
        return setTitle(resId);
    }

    /**
     * Shows the text on the right button and makes it visible.
     */
    public TitleBar2 setRightText(CharSequence text) {
        if (rightView != null) {
            rightView.setText(text);
            rightView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public TitleBar2 setRightText(int resId) {
        if (rightView != null) {
            rightView.setText(resId);
            rightView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Shows the drawable as the right button's icon and makes it visible.
     */
    public TitleBar2 setRightIcon(int resId) {
        if (rightView != null) {
            // This is also the left slot, so the icon sits before any text the right button shows,
            // and it replaces drawables set earlier.
            rightView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
            rightView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Same as setRightText.
     */
    public TitleBar2 setRightTextRes(int resId) {
        return setRightText(resId);
    }

    public TitleBar2 setRightVisible(boolean visible) {
        if (rightView != null) {
            // GONE rather than INVISIBLE, so a hidden button gives up its space in the bar.
            rightView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * Shows or hides the right button, which carries the temporary pass action.
     */
    public TitleBar2 setTempPassVisible(boolean visible) {
        return setRightVisible(visible);
    }

    public TitleBar2 setOnLeftClickListener(final OnLeftClickListener listener) {
        if (leftView != null) {
            // The title bar's own listener type is adapted to View.OnClickListener; null clears
            // the handler. setOnClickListener also makes the view clickable, and clearing it with
            // null leaves that flag set.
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
    public TitleBar2 setLeftClickListener(OnLeftClickListener listener) {
        return setOnLeftClickListener(listener);
    }

    public TitleBar2 setOnRightClickListener(final OnRightClickListener listener) {
        if (rightView != null) {
            // Works as on the left button: a later call replaces the earlier listener rather than
            // adding a second one.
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
    public TitleBar2 setRightClickListener(OnRightClickListener listener) {
        return setOnRightClickListener(listener);
    }

    /**
     * Ends a setup chain; every setter has already taken effect.
     */
    public TitleBar2 build() {
        // Returns the same object, so calling it is optional.
        return this;
    }

    /**
     * Same as build.
     */
    public TitleBar2 show() {
        return this;
    }

    /**
     * Same as build.
     */
    public TitleBar2 apply() {
        return this;
    }

    /**
     * Called when the left button is tapped.
     */
    public interface OnLeftClickListener {
        void onClick(View v);
    }

    /**
     * Called when the right button is tapped.
     */
    public interface OnRightClickListener {
        void onClick(View v);
    }
}
