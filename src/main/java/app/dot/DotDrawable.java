/*
 * Paints a filled, anti-aliased circle centered in whatever bounds the host assigns, sized by
 * circleRadius, while radius only sets the intrinsic size and the dirty square. The setters for
 * color, circle radius, alpha and color filter change the shared Paint or a field and then
 * invalidate so the host redraws. setRadius does not invalidate. The dirty rect gets its size from
 * setRadius and follows the bounds' top-left corner through onBoundsChange.
 */
package app.dot;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DotDrawable extends Drawable {
    public static final String TAG = DotDrawable.class.getSimpleName();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Rect dirtyBounds = new Rect(0, 0, 0, 0);
    public float radius;//the radius of the whole drawable
    public float circleRadius;//the radius of the circle


    public DotDrawable(int color, float circleRadius, float radius) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        this.circleRadius = circleRadius;
        setRadius(radius);
    }

    public void setColor(@ColorInt int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    public void setRadius(float radius) {
        this.radius = radius;

        // Side is 2*radius truncated plus 2, the same as the intrinsic size. For example, radius
        // 5.6 gives (int) 11.2 + 2 = 13. Only right and bottom are set, so while left and top are
        // 0 the square is 13 by 13.
        dirtyBounds.right = dirtyBounds.bottom = (int) (2 * radius) + 2;
    }

    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // Paints at circleRadius - 1, so circleRadius 6 gives a 5-pixel circle, whatever radius
        // is.
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), circleRadius - 1, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // An unchanged alpha skips invalidation, so repeated calls cause no redraw.
        if (alpha != paint.getAlpha()) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because only the circle is painted and its edges are
        // anti-aliased.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public Rect getDirtyBounds() {
        return dirtyBounds;
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (2 * radius) + 2;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) (2 * radius) + 2;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Moves the dirty square to the new top-left without resizing it, so its size still comes
        // from setRadius even when the bounds are larger.
        dirtyBounds.offsetTo(bounds.left, bounds.top);
    }
}
