/*
 * Copies an image transform's values into fields it owns, so the caller can keep changing its own
 * rects and point after the state is captured.
 */
package app.gesture;

import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * Snapshot of an image's rects, center, scale, rotation and scale type.
 */
public class TransformState {
    public RectF baseRect = new RectF();
    public RectF imageRect = new RectF();
    public RectF cropRect = new RectF();
    public RectF displayRect = new RectF();
    public PointF center = new PointF();
    public float scale;
    public ImageView.ScaleType scaleType;
    public float rotation;

    public TransformState(RectF baseRect, RectF imageRect, RectF cropRect, RectF displayRect, PointF center, float scale, float rotation, ImageView.ScaleType scaleType) {
        // RectF.set and PointF.set copy coordinates, so no argument object is shared with this
        // state.
        this.baseRect.set(baseRect);
        this.imageRect.set(imageRect);
        this.cropRect.set(cropRect);
        this.scale = scale;
        this.scaleType = scaleType;
        this.rotation = rotation;
        this.displayRect.set(displayRect);
        this.center.set(center);
    }
}
