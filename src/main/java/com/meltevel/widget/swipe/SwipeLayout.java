/*
 * Keeps one menu view per DragEdge beneath a surface child and moves the surface sideways through
 * its translationX, never through layout. onInterceptTouchEvent records the touch start and takes
 * the gesture once a mainly horizontal move passes the touch slop. onTouchEvent then clamps the
 * surface between closed (0) and the open offset and, on release, snaps to open or closed. Only
 * the menu of currentEdge, the edge registered last, sets the open offset.
 */
package com.meltevel.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.EnumMap;
import java.util.Map;

/**
 * Row whose surface (the top child that is not a menu) slides aside to show a menu view added
 * with addDrag. A horizontal drag past half the menu width opens it; open() and close() do the
 * same in code.
 */
public class SwipeLayout extends FrameLayout {
    /**
     * getSurfaceView treats any child found among these values as a menu.
     */
    public final Map<DragEdge, View> dragViews = new EnumMap<>(DragEdge.class);
    public DragEdge currentEdge = DragEdge.Right;
    public final int touchSlop;
    public float downX;
    public float downY;
    /**
     * Surface translationX at touch down, so a drag continues from where an open or half-open row
     * already is.
     */
    public float startOffset;
    public boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addDrag(DragEdge edge, View child) {
        dragViews.put(edge, child);
        currentEdge = edge;
        if (child.getParent() == null) {
            // Index 0 puts the menu beneath the other children, so the surface stays on top.
            addView(child, 0);
        }
    }

    /**
     * The view that slides: the last child that is not a registered menu.
     */
    public View getSurfaceView() {
        // Scans from the topmost child down, so a menu added at index 0 never shadows the surface.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (!dragViews.containsValue(child)) {
                return child;
            }
        }
        return null;
    }

    public int getMenuWidth() {
        View menu = dragViews.get(currentEdge);
        return menu == null ? 0 : menu.getWidth();
    }

    /** Offset of the surface when fully open: negative for a right menu. */
    public float getOpenOffset() {
        int width = getMenuWidth();
        // For a 200 px menu on the right this is -200, sliding the surface left; on the left it is
        // +200.
        return currentEdge == DragEdge.Right ? -width : width;
    }

    public Status getOpenStatus() {
        View surface = getSurfaceView();
        float offset = surface == null ? 0 : surface.getTranslationX();
        // Exact float comparison: only a surface at exactly 0 or exactly the open offset counts as
        // Close or Open, and anything else is Middle.
        if (offset == 0) {
            return Status.Close;
        }
        return offset == getOpenOffset() ? Status.Open : Status.Middle;
    }

    public void open() {
        slideTo(getOpenOffset());
    }

    public void close() {
        slideTo(0);
    }

    public final void slideTo(float offset) {
        View surface = getSurfaceView();
        if (surface != null) {
            // Cancels any running animation on the surface so it cannot overwrite the offset set
            // here; the move itself is immediate.
            surface.animate().cancel();
            surface.setTranslationX(offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                View surface = getSurfaceView();
                startOffset = surface == null ? 0 : surface.getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Takes over only a move wider than the slop and wider than it is tall, and only
                // when a menu exists, so vertical scrolling and taps still reach children.
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)
                        && !dragViews.isEmpty()) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture only when a menu exists; otherwise later events of this
                // gesture go elsewhere.
                return !dragViews.isEmpty();
            case MotionEvent.ACTION_MOVE:
                float openOffset = getOpenOffset();
                // downX comes from ACTION_DOWN in onInterceptTouchEvent, which sees every down
                // before this method does.
                float offset = startOffset + ev.getX() - downX;
                // With openOffset -200 and startOffset 0, a move of -250 is clamped to -200 and a
                // move of +50 to 0.
                offset = openOffset < 0 ? Math.max(openOffset, Math.min(0, offset))
                        : Math.min(openOffset, Math.max(0, offset));
                slideTo(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                View surface = getSurfaceView();
                float current = surface == null ? 0 : surface.getTranslationX();
                // With a 200 px menu, releasing at -120 opens fully (120 > 100), while releasing
                // at -100 closes.
                if (Math.abs(current) > Math.abs(getOpenOffset()) / 2) {
                    open();
                } else {
                    close();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    public enum DragEdge {
        Left, Right
    }

    public enum Status {
        Middle, Open, Close
    }
}
