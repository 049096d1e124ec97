/*
 * Draws three equal dots across the width and, while a repeating ValueAnimator runs, draws the
 * active one at one and a half times the radius. startProgress creates and starts the animator,
 * whose updates move activeDot and redraw. stopProgress cancels and drops the animator and clears
 * the highlight. Detaching from the window calls stopProgress, so the infinite animation does not
 * outlive the view.
 */
package com.syvofen.tenet.view.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading indicator of three dots, one after another drawn larger while running.
 */
public class DotProgressBar extends View {
    public static final int DOT_COUNT = 3;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator animator;
    /** Index of the highlighted dot; -1 when stopped. */
    public int activeDot = -1;

    public DotProgressBar(Context context) {
        this(context, null);
    }

    public DotProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF3A8CFF);
    }

    public void startProgress() {
        // A running animator is kept, so repeated calls do not stack animations.
        if (animator != null && animator.isRunning()) {
            return;
        }
        // Values run from 0 to 3 over 900 ms and repeat, giving each dot a turn.
        animator = ValueAnimator.ofInt(0, DOT_COUNT);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The value reaches 3 only at the end of a cycle; clamping to 2 keeps the index
                // within the three dots.
                activeDot = Math.min((Integer) animation.getAnimatedValue(), DOT_COUNT - 1);
                invalidate();
            }
        });
        animator.start();
    }

    public void stopProgress() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // -1 matches no dot, so all three are drawn at normal size.
        activeDot = -1;
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        stopProgress();
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 60 by 20 dp unless the parent's spec decides the size.
        setMeasuredDimension(resolveSize((int) (60 * density), widthMeasureSpec),
                resolveSize((int) (20 * density), heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        float step = getWidth() / (float) DOT_COUNT;
        // A quarter of the smaller of a cell's width and the height, so even the 1.5× dot fits its
        // cell; at 180×60 px the step is 60, the radius 15, and the centres fall at 30, 90 and
        // 150.
        float radius = Math.min(step, getHeight()) / 4;
        for (int i = 0; i < DOT_COUNT; i++) {
            float r = i == activeDot ? radius * 1.5f : radius;
            canvas.drawCircle(step * i + step / 2, getHeight() / 2f, r, paint);
        }
    }
}
