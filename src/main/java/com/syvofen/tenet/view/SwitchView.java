/*
 * Keeps one on/off flag, draws it as a pill track with a round thumb at the left or right end, and
 * flips it on each click. setOpened changes the state and redraws without running the click
 * listener. Only a tap goes through performClick, which flips the flag before the listeners run.
 */
package com.syvofen.tenet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round thumb. A tap flips the state, then the
 * click listener runs, so listeners read the new state through isOpened().
 */
public class SwitchView extends View {
    /**
     * Read by onDraw for both the track colour and the thumb's side.
     */
    public boolean opened;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF track = new RectF();

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    @Override
    public boolean performClick() {
        // Disabled switches never reach here, because a disabled view consumes touches silently.
        setOpened(!opened);
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 48 by 28 dp, which resolveSize keeps unless the parent's spec limits or fixes
        // the size; at density 2 it asks for 96 by 56 px.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2;
        track.set(0, 0, w, h);
        // setColor also sets full alpha, so a disabled switch's half alpha is applied afresh on
        // each draw and affects only the track; the thumb's own setColor makes it opaque again.
        paint.setColor(opened ? 0xFF4CD964 : 0xFFE5E5E5);
        if (!isEnabled()) {
            paint.setAlpha(128);
        }
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(0xFFFFFFFF);
        float cx = opened ? w - radius : radius;
        // The thumb's centre is one radius in from the chosen end, and it is drawn 2 px smaller
        // than half the height, leaving a rim of track around it.
        canvas.drawCircle(cx, radius, radius - 2, paint);
    }
}
