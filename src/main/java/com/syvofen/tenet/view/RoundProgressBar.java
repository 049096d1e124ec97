/*
 * Draws a progress ring: a light full circle as the track, then a blue arc over it for progress
 * out of max. The size comes from the view's own width and height on every draw. Callers set the
 * public progress and max fields directly, and nothing here redraws until invalidate is called.
 */
package com.syvofen.tenet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circular progress ring.
 */
public class RoundProgressBar extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();
    public int max = 100;
    public int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Stroke is a twelfth of the shorter side; a 120×120 view gets a 10 px stroke and an oval
        // from 10 to 110.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(0xFFE5E5E5);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFF3A8CFF);
        // The sweep starts at -90°, the top, and runs clockwise. 360f is multiplied first so the
        // division is done in float and keeps fractions; progress 25 of 100 sweeps 90°.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
    }
}
