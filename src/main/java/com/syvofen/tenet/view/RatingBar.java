/*
 * onMeasure asks for five 30dp squares. onTouchEvent maps the touch x position to a star count and
 * passes it to setCount, which clamps the value and invalidates. onDraw then draws each star
 * filled or grey by comparing its index with count.
 */
package com.syvofen.tenet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of five stars; touching a star selects it and all stars before it. getCount() gives the
 * number of selected stars.
 */
public class RatingBar extends View {
    public static final int STAR_COUNT = 5;
    /**
     * The number of selected stars, from 0 to STAR_COUNT. 0 means no star is selected.
     */
    public int count;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path star = new Path();

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        // For example, 7 becomes 5 and -1 becomes 0.
        this.count = Math.max(0, Math.min(STAR_COUNT, count));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A zero width is rejected before the division in the count formula.
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The touched slot plus one. For example, with a width of 500, x = 130 gives (int)
                // 1.3 + 1 = 2 stars. x = 500 gives 6, which is clamped to 5, and x = -50 truncates
                // to 0, giving 1.
                setCount((int) (event.getX() * STAR_COUNT / getWidth()) + 1);
                return true;
            case MotionEvent.ACTION_UP:
                // The click is reported on release so that click listeners run.
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize honours exact or at-most specs and otherwise asks for five 30dp squares, for
        // example 450 x 90 px at a density of 3.
        setMeasuredDimension(resolveSize((int) (STAR_COUNT * 30 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        float size = getWidth() / (float) STAR_COUNT;
        // Each star fills 90% of the smaller of its slot width and the view height.
        float radius = Math.min(size, getHeight()) / 2 * 0.9f;
        for (int i = 0; i < STAR_COUNT; i++) {
            paint.setColor(i < count ? 0xFFFFB400 : 0xFFDDDDDD);
            float cx = size * i + size / 2;
            float cy = getHeight() / 2f;
            star.reset();
            for (int p = 0; p < 10; p++) {
                // Ten points 36 degrees apart, starting at the top, alternate between the outer
                // radius and 0.4 of it. y is subtracted because screen y grows downward.
                double angle = Math.PI / 2 + p * Math.PI / 5;
                float r = p % 2 == 0 ? radius : radius * 0.4f;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy - (float) (r * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            canvas.drawPath(star, paint);
        }
    }
}
