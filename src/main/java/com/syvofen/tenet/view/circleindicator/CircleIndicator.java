/*
 * Draws one dot per page of the bound ViewPager, centred as a row, with the dot for current opaque
 * and the rest half transparent. setViewPager reads the current page and adds a page listener that
 * updates current on each selection. The DataSetObserver rereads the page when it is notified.
 * onDraw takes the page count from the adapter on every draw.
 */
package com.syvofen.tenet.view.circleindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots under a ViewPager, one per page, the current page's dot filled.
 */
public class CircleIndicator extends View {
    public ViewPager viewPager;
    /**
     * Position of the filled dot, kept in step by the page listener and by the observer.
     */
    public int current;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Nothing here registers this observer; it only redraws after it has been registered with an
     * adapter, which it reaches through getDataSetObserver.
     */
    public final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (viewPager != null) {
                current = viewPager.getCurrentItem();
            }
            invalidate();
        }
    };

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call adds another page listener to the pager it is given.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        current = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        invalidate();
    }

    public DataSetObserver getDataSetObserver() {
        return dataSetObserver;
    }

    /**
     * Gives 0 when no pager or no adapter is bound, which onDraw treats as nothing to show.
     */
    public final int getPageCount() {
        if (viewPager == null) {
            return 0;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int count = getPageCount();
        // A single page, or none, gets no dots.
        if (count <= 1) {
            return;
        }
        float radius = getHeight() / 4f;
        float gap = radius * 3;
        // Centres the row by dot centres: with height 40, width 200 and 3 pages, radius is 10, gap
        // 30 and start 70, so the dots sit at 70, 100 and 130.
        float start = (getWidth() - gap * (count - 1)) / 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawCircle(start + gap * i, getHeight() / 2f, radius, paint);
        }
    }
}
