/*
 * Callback receiving whether the GPS location provider is currently enabled.
 */
package app.device.monitor;

public interface LocationStateListener {

    void onStateChanged(boolean enabled);
}
