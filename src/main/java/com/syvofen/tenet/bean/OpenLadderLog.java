/*
 * A write-only record built field by field and then serialized whole: it has setters and no
 * getters, so nothing in the app reads it back. Fields that are never set still go out, with ints
 * as 0 and strings as null, so a partial log reports 0 rather than omitting the value.
 */
package com.syvofen.tenet.bean;

/**
 * One lift open attempt, uploaded as JSON (uploadOpenDoorLog): app version, controller, unit,
 * result (openStatus, as in OpenLadderState), time in seconds, open type, device type and the
 * phone it came from.
 */
public class OpenLadderLog {
    private String appVer;
    private String bleMac;
    /**
     * An int here, while PunitBean keeps punitId as a long and PunitSimpleInfo as a String, so
     * callers must convert.
     */
    private int    punitId;
    private int    bluePower;
    /**
     * Takes OpenLadderState.getDoorState unchanged, so the same result codes apply.
     */
    private int    openStatus;
    /**
     * Seconds, not milliseconds: a millisecond clock value such as 1700000000000 must be divided
     * by 1000 to give 1700000000.
     */
    private long   openTime;
    /**
     * Takes OpenLadderState.getOpenType, so 1 means Bluetooth and 2 means network here as well.
     */
    private int    openType;
    private int    deviceType;
    private String phoneModel;
    private String phoneSysModel;
    private String phoneSysVer;
    private String mobile;

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    public void setPunitId(int punitId) {
        this.punitId = punitId;
    }

    public void setBluePower(int bluePower) {
        this.bluePower = bluePower;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setPhoneSysModel(String phoneSysModel) {
        this.phoneSysModel = phoneSysModel;
    }

    public void setPhoneSysVer(String phoneSysVer) {
        this.phoneSysVer = phoneSysVer;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
