/*
 * Configures a draggable overlay through chained setters. show then adds contentView to the
 * activity's android.R.id.content frame at (width - offset, height - offset) and attaches a
 * DragListener, which clamps every move to 0..width - offset and 0..height - offset. When
 * dismissOnTouchOutside is set, the first touch down that reaches the content frame itself removes
 * the view and unhooks that listener. context and contentView must be set before show.
 */
package app.client.core.widget.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Builds a floating view that sits over an activity's content and can be dragged around. The view
 * starts at the bottom-right corner of a width x height area measured from the top-left of the
 * content, and dragging keeps it inside that area.
 */
public class PopupBuilder {

    public Activity context;
    public int width;
    public int height;
    /**
     * Size of the floating view in pixels; it keeps the view's far edges inside the area.
     */
    public int offset;
    public boolean dismissOnTouchOutside = true;
    public View contentView;

    public PopupBuilder setContext(Activity context) {
        this.context = context;
        return this;
    }

    public PopupBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public PopupBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    public PopupBuilder setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        return this;
    }

    public PopupBuilder setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public PopupBuilder setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    /**
     * Adds the view to the activity's content frame. A view that already has a parent is moved.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void show() {
        final FrameLayout content = context.findViewById(android.R.id.content);
        // Detaching first lets show run again for a view that is still on screen, since addView
        // refuses a child that already has a parent.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        content.addView(contentView, params);
        // Example: width 1080, height 1920 and offset 150 put the view at (930, 1770); a negative
        // difference becomes 0.
        contentView.setX(Math.max(0, width - offset));
        contentView.setY(Math.max(0, height - offset));
        // The platform touch slop in pixels, so small jitters during a tap remain a click.
        contentView.setOnTouchListener(new DragListener(ViewConfiguration.get(context).getScaledTouchSlop()));

        if (dismissOnTouchOutside) {
            // The content frame only sees touches that no child consumed.
            content.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    content.removeView(contentView);
                    content.setOnTouchListener(null);
                }
                // Returning false lets the frame's own touch handling run as usual.
                return false;
            });
        }
    }

    /**
     * Moves the view with the finger once it passes the touch slop. A drag swallows the rest of
     * the gesture, so it does not end in a click.
     */
    public class DragListener implements View.OnTouchListener {
        public final int touchSlop;
        public float downRawX;
        public float downRawY;
        public float startX;
        public float startY;
        public boolean dragging;

        public DragListener(int touchSlop) {
            this.touchSlop = touchSlop;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates are used because setX moves the view itself, which
                    // would shift view-relative positions in the middle of a drag.
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    startX = v.getX();
                    startY = v.getY();
                    dragging = false;
                    // Not consuming the down lets the view's own pressed and click handling start.
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downRawX;
                    float dy = event.getRawY() - downRawY;
                    // Example: with a slop of 24 px, a move of (10, -15) is still a possible
                    // click, while a move of (30, 0) starts dragging.
                    if (!dragging && Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                        return false;
                    }
                    if (!dragging) {
                        dragging = true;
                        // Clears the pressed state that the down set, since the gesture is now a
                        // drag.
                        v.setPressed(false);
                    }
                    v.setX(clamp(startX + dx, Math.max(0, width - offset)));
                    v.setY(clamp(startY + dy, Math.max(0, height - offset)));
                    return true;
                default:
                    // Up and cancel are swallowed only after a drag, so a plain tap still reaches
                    // the click listener.
                    return dragging;
            }
        }

        /**
         * Limits value to 0..max; e.g. with max 930, -40 gives 0 and 1000 gives 930.
         */
        public float clamp(float value, float max) {
            return Math.max(0, Math.min(value, max));
        }
    }
}
