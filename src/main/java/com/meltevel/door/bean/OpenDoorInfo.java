/*
 * Mutable holder for one log entry with private fields and bean accessors. openType and ioType
 * have no setter and no constructor sets them, so a new instance reports 0 for both.
 */
package com.meltevel.door.bean;

/**
 * One entry of the door open log sent to the server (MAC without colons, open time in seconds).
 */
public class OpenDoorInfo {
    /**
     * Stored exactly as set; nothing here strips colons or checks the format.
     */
    private String bleMac;
    private String mobile;
    private int openType;
    private int ioType;
    private int openStatus;
    private long openTime;

    public String getBleMac() {
        return bleMac;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getOpenType() {
        return openType;
    }

    public int getIoType() {
        return ioType;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public long getOpenTime() {
        return openTime;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }
}
