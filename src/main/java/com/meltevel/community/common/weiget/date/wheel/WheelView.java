/*
 * Self-drawn wheel picker. The adapter supplies the item count and texts, currentItem is the one
 * shared index that touch handling, setCurrentItem and onDraw all read, and every change of that
 * index goes through setCurrentItem, which wraps or clamps it and notifies listeners. Set the
 * adapter before expecting touches or drawing, because both do nothing while the count is zero.
 */
package com.meltevel.community.common.weiget.date.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ui.datepicker.adapter.WheelDateAdapter;
import app.ui.datepicker.listener.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of the adapter's items with the current one in the middle. Dragging scrolls it
 * and it settles on the nearest item; a cyclic wheel wraps from the last item to the first.
 * Every change of the current item, by touch or by code, is told to the changing listeners.
 */
public class WheelView extends View {
    /**
     * Rows that fit the height. It also sets the item height and the default measured height.
     */
    public static final int VISIBLE_ITEMS = 5;
    /**
     * Public. Assigning it directly skips the clamp in setViewAdapter.
     */
    public WheelDateAdapter viewAdapter;
    /**
     * Starts at 0. It stays inside 0 to count - 1 whenever it changes through setCurrentItem.
     */
    public int currentItem;
    public boolean cyclic;
    /**
     * Duplicates are kept, so a listener added twice is called twice for each change.
     */
    public final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Drag offset in pixels while the finger is down. */
    public float scrollOffset;
    /**
     * Y of the last touch event. Each move adds only the distance since then.
     */
    public float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setViewAdapter(WheelDateAdapter adapter) {
        this.viewAdapter = adapter;
        // Example: with 12 items and current item 30, the index moves to 11 and listeners hear 30
        // to 11.
        int count = getItemsCount();
        // A shorter range keeps the index inside it.
        if (count > 0 && currentItem >= count) {
            setCurrentItem(count - 1);
        }
        invalidate();
    }

    public int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        // Redraws because cyclic decides whether rows past either end are drawn.
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Moves to index (wrapped on a cyclic wheel, clamped otherwise); animated is accepted for the
     * callers but the wheel jumps straight there.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = getItemsCount();
        // An empty wheel ignores the call and keeps the old index without redrawing.
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (cyclic) {
                // With 12 items, -1 becomes ((-1 % 12) + 12) % 12 = 11 and 13 becomes 1.
                index = ((index % count) + count) % count;
            } else {
                // With 12 items, -3 becomes 0 and 15 becomes 11.
                index = Math.max(0, Math.min(count - 1, index));
            }
        }
        // Listeners are told only of real changes, but the wheel still redraws.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // The loop runs over a copy, so a listener may add listeners while it is being
            // notified.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    public float getItemHeight() {
        // A fifth of the height. Before layout, when the height is 0, it falls back to 40 dp.
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ITEMS
                : 40 * getResources().getDisplayMetrics().density;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 60 dp by 200 dp (5 rows of 40 dp). resolveSize gives way to an exact or smaller
        // size from the parent.
        setMeasuredDimension(resolveSize((int) (60 * density), widthMeasureSpec),
                resolveSize((int) (VISIBLE_ITEMS * 40 * density), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            // Returning false on a disabled or empty wheel lets the parent take the touch.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                scrollOffset = 0;
                // Stops a scrolling parent from taking over the drag once it has started here.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down.
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // Each whole item dragged moves the current item by one.
                float itemHeight = getItemHeight();
                // The cast truncates toward zero. With 40-pixel rows, an offset of 95 gives 2
                // steps and leaves 15, and -95 gives -2 and leaves -15.
                int steps = (int) (scrollOffset / itemHeight);
                if (steps != 0) {
                    scrollOffset -= steps * itemHeight;
                    // Dragging down lowers the index, showing earlier items. On a non-cyclic wheel
                    // the index stops at the ends, while the leftover offset is kept.
                    setCurrentItem(currentItem - steps);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Settle on the nearest item.
                int step = Math.round(scrollOffset / getItemHeight());
                scrollOffset = 0;
                if (step != 0) {
                    setCurrentItem(currentItem - step);
                }
                invalidate();
                return true;
            default:
                // Claims the remaining actions too, so the gesture stays with the wheel.
                return true;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float itemHeight = getItemHeight();
        // Shifting the centre by the leftover offset makes the rows follow the finger between
        // whole steps.
        float centerY = getHeight() / 2f + scrollOffset;
        paint.setTextSize(itemHeight * 0.45f);
        // half is 3, so 7 rows, from -3 to 3, are drawn, one beyond the visible 5 at each end, to
        // cover rows partly scrolled in.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            // A non-cyclic wheel leaves rows past either end blank. A cyclic one wraps them, as in
            // setCurrentItem.
            if (index < 0 || index >= count) {
                if (!cyclic) {
                    continue;
                }
                index = ((index % count) + count) % count;
            }
            // The centre row, i == 0, takes the selected color and the others the normal one.
            // Without a config, fixed fallback colors are used, darker for the centre.
            if (viewAdapter.config != null) {
                paint.setColor(i == 0 ? viewAdapter.config.selectedTextColor : viewAdapter.config.normalTextColor);
            } else {
                paint.setColor(i == 0 ? 0xFF333333 : 0xFFAAAAAA);
            }
            // Subtracting half of descent plus ascent moves the baseline so the glyphs are centred
            // on the row's middle.
            float y = centerY + i * itemHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(viewAdapter.getItemText(index), getWidth() / 2f, y, paint);
        }
    }
}
