/*
 * Plain holder for one scanned barrier device, filled in steps by setters.
 */
package com.syvofen.tenet.bean;

/**
 * A barrier (brake) device found by the Bluetooth scan: its Bluetooth name and address, and the
 * barrier name the device reports once queried.
 */
public class MyDevice {
    private String deviceName;
    private String deviceAdress;
    /**
     * Stays null after the scan until the device has been queried, so list code must allow a
     * missing barrier name.
     */
    private String brakeName;

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceAdress() {
        return deviceAdress;
    }

    public void setDeviceAdress(String deviceAdress) {
        this.deviceAdress = deviceAdress;
    }

    public String getBrakeName() {
        return brakeName;
    }

    public void setBrakeName(String brakeName) {
        this.brakeName = brakeName;
    }
}
