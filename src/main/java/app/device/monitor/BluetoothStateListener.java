/*
 * Callback receiving whether Bluetooth has just become fully on or fully off.
 */
package app.device.monitor;

public interface BluetoothStateListener {

    void onStateChanged(boolean enabled);
}
