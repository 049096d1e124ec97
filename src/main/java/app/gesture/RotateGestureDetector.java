/*
 * Turns two-finger movement into step-by-step rotation angles. On each move with two or more
 * pointers, getSlope stores the first two pointers' coordinates in the shared fields and returns
 * the slope of the line through them. atan turns that slope into degrees, and the change since
 * prevSlope is sent to RotateListener with the midpoint as pivot. A pointer going down or up while
 * exactly two pointers are present resets the baseline slope.
 */
package app.gesture;

import android.view.MotionEvent;

public class RotateGestureDetector {
    public RotateListener listener;
    public float x1;
    public float y1;
    public float x2;
    public float y2;
    public float slope;
    public float prevSlope;

    public RotateGestureDetector(RotateListener listener) {
        this.listener = listener;
    }

    public final float getSlope(MotionEvent event) {
        x1 = event.getX(0);
        y1 = event.getY(0);
        x2 = event.getX(1);
        y2 = event.getY(1);
        // atan later folds this into -90..90 degrees, so a line and the same line reversed give
        // the same angle.
        return (y2 - y1) / (x2 - x1);
    }


    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() == 2) {
                    prevSlope = getSlope(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    slope = getSlope(event);

                    double radians = Math.atan(slope);
                    double degrees = Math.toDegrees(radians);

                    double delta = degrees - Math.toDegrees(Math.atan(prevSlope));
                    // Because of that fold, crossing vertical jumps by about 180 degrees. For
                    // example, 89 to -89 gives a delta of -178, which is dropped here, while
                    // prevSlope is still updated below.
                    if (Math.abs(delta) <= 120) {
                        float px = (x1 + x2) / 2;
                        float py = (y1 + y2) / 2;

                        listener.onRotate((float) delta, px, py);
                    }
                    prevSlope = slope;
                }
                break;
        }
    }
}
