/*
 * Keeps three matrices. baseMatrix fits the drawable into the view, suppMatrix holds the user's
 * zoom and pan, and drawMatrix is their product, which is handed to the ImageView. Every touch
 * goes to a ScaleGestureDetector and then a GestureDetector. Their callbacks change scale and
 * suppMatrix and then call apply to rebuild drawMatrix. scale mirrors the total zoom held in
 * suppMatrix. It decides whether a drag moves the image and whether the parent may intercept the
 * touch.
 */
package com.syvofen.tenet.photoview;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Touch handling of a PhotoView: pinch to zoom between 1x and 3x, drag while zoomed, double tap
 * to reset, and single taps reported to the OnViewTapListener.
 */
public class PhotoViewAttacher implements View.OnTouchListener {
    public static final float MAX_SCALE = 3.0f;
    public final ImageView imageView;
    public final Matrix baseMatrix = new Matrix();
    public final Matrix suppMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    /**
     * Total zoom stored in suppMatrix. onScale keeps it within 1 to MAX_SCALE, and a double tap
     * resets it to 1.
     */
    public float scale = 1.0f;
    public OnViewTapListener onViewTapListener;
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        // Becoming the touch listener here replaces any listener the view had before.
        imageView.setOnTouchListener(this);
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null) {
                    onViewTapListener.onViewTap(PhotoViewAttacher.this.imageView, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // scale and suppMatrix are reset together so the stored zoom keeps matching the
                // matrix.
                scale = 1.0f;
                suppMatrix.reset();
                apply();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x a drag does not pan the image. onTouch then lets the parent intercept, so
                // the drag can go to the pager instead.
                if (scale > 1.0f) {
                    // The scroll distances are old position minus new position, so they are
                    // negated to move the image with the finger.
                    suppMatrix.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The new total is clamped, and the step is recomputed from the clamped total. For
                // example, with scale 2.5 and a factor of 1.5 the raw total 3.75 becomes 3, and
                // the applied factor becomes 1.2, so the matrix grows exactly to 3x.
                float target = Math.max(1.0f, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                scale = target;
                // Scaling about the gesture's focus point keeps the spot between the fingers in
                // place.
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.onViewTapListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event reaches both detectors, and returning true consumes it, so the ImageView's
        // own touch handling never runs.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed the parent pager must not take the drag.
        if (v.getParent() != null) {
            // Re-evaluated on every event with the current scale. When zoomed, the parent is
            // forbidden to intercept; at 1x it may take the drag again.
            v.getParent().requestDisallowInterceptTouchEvent(scale > 1.0f);
        }
        return true;
    }

    /**
     * Fits the drawable into the view (centre inside) and applies the current zoom on top.
     */
    public final void apply() {
        // Without a drawable there is nothing to position, and the matrices stay unchanged.
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return;
        }
        float viewWidth = imageView.getWidth();
        float viewHeight = imageView.getHeight();
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        baseMatrix.reset();
        // If either size is zero, baseMatrix stays the identity and only the user's zoom is
        // applied.
        if (dw > 0 && dh > 0 && viewWidth > 0 && viewHeight > 0) {
            // Centre-inside fit. For example, a 1080x1920 view and a 540x540 drawable give fit =
            // min(2, 3.56) = 2, so the drawable becomes 1080x1080 and is moved down (1920 - 1080)
            // / 2 = 420.
            float fit = Math.min(viewWidth / dw, viewHeight / dh);
            baseMatrix.postScale(fit, fit);
            baseMatrix.postTranslate((viewWidth - dw * fit) / 2, (viewHeight - dh * fit) / 2);
        }
        drawMatrix.set(baseMatrix);
        // postConcat applies the user's zoom and pan after the fit, so they act in view
        // coordinates.
        drawMatrix.postConcat(suppMatrix);
        // The image matrix only takes effect under the MATRIX scale type.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(drawMatrix);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
