/*
 * Receives one rotation step in degrees and the pivot point between the two fingers.
 */
package app.gesture;

public interface RotateListener {
    void onRotate(float deltaAngle, float px, float py);
}
