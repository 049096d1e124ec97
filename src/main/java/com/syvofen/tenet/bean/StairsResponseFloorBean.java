/*
 * Holds one lift controller as three independent get/set text fields; Serializable, so it can be
 * written together with the unit bean that lists it.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;

/**
 * One lift controller of a channel: its name and its configured Bluetooth id (bleMac).
 * deviceBleMac is the real address found for it by a scan, set by the app.
 */
public class StairsResponseFloorBean implements Serializable {
    private String dname;
    private String bleMac;
    private String deviceBleMac;

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public String getBleMac() {
        return bleMac;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    public String getDeviceBleMac() {
        return deviceBleMac;
    }

    /**
     * Nothing checks this value against bleMac; the caller decides which scan result belongs to
     * this controller.
     */
    public void setDeviceBleMac(String deviceBleMac) {
        this.deviceBleMac = deviceBleMac;
    }
}
