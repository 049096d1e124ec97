/*
 * Draws a stroked outline of the public rect, rounding only the outer corners selected by
 * position, so that neighbouring segments can look like one bordered group. Callers set rect,
 * color, stroke width, radius and position. Each draw then rebuilds path from those values,
 * reusing the same path, roundRect and paint.
 */
package com.meltevel.community.common.weiget.vehicle.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SelectedDrawable extends Drawable {

    public enum Position {
        FIRST,
        MIDDLE,
        LAST
    }

    /**
     * The area to outline. draw reads this field rather than the drawable's bounds, so callers
     * must fill it, for example through getRect, before drawing.
     */
    public Rect rect = new Rect();
    public float radius;
    public Position position = Position.FIRST;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public final Path path = new Path();
    public final RectF roundRect = new RectF();

    public SelectedDrawable() {
        paint.setStyle(Paint.Style.STROKE);
    }

    public Rect getRect() {
        return rect;
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setPosition(@NonNull Position position) {
        this.position = position;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Half the stroke is inset so the line stays inside rect. With width 3, border is 1.5, and
        // after truncation top moves down by 1 and bottom moves up by 1.
        float border = paint.getStrokeWidth() / 2;
        int left = rect.left;
        int top = rect.top + (int) border;
        int right = rect.right;
        int bottom = rect.bottom - (int) border;
        // Eight radii as x,y pairs for top-left, top-right, bottom-right and bottom-left. MIDDLE
        // leaves them all zero, which gives square corners.
        float part[] = new float[8];
        if (position == Position.FIRST) {
            left += border;
            part[0] = radius;
            part[1] = radius;
            part[6] = radius;
            part[7] = radius;
        } else if (position == Position.LAST) {
            right -= border;
            part[2] = radius;
            part[3] = radius;
            part[4] = radius;
            part[5] = radius;
        }
        path.reset();
        roundRect.set(left, top, right, bottom);
        path.addRoundRect(roundRect, part, Path.Direction.CW);

        canvas.drawPath(path, paint);
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
    }
}
