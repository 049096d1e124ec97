/*
 * Holds one record of plain fields, each with a getter and a setter, and no logic or validation.
 * Fields that are never set keep Java defaults: 0 for punitId, seq and state, and null for the
 * four strings.
 */
package com.syvofen.tenet.message.data;

public class CustomMessageData {
    /**
     * Stored as a long here, while NotificationHandler reads punitId from push data as a string.
     */
    private long punitId;
    private String unitKey;
    private String addr;
    private String unitName;
    private String mobile;
    private int seq;
    private int state;

    public String getAddr() {
        return addr;
    }

    public String getMobile() {
        return mobile;
    }

    public long getPunitId() {
        return punitId;
    }

    public int getSeq() {
        return seq;
    }

    public int getState() {
        return state;
    }

    public String getUnitKey() {
        return unitKey;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPunitId(long punitId) {
        this.punitId = punitId;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUnitKey(String unitKey) {
        this.unitKey = unitKey;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
