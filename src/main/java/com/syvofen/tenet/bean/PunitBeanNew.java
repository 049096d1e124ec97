/*
 * The local PUNIT_BEAN_NEW table row, matching PunitBean field for field but a distinct type.
 * PunitListBean carries a list of these, so a list reply can be kept without converting.
 */
package com.syvofen.tenet.bean;

/**
 * 小区（本地存于 PUNIT_BEAN_NEW 表）
 */
public class PunitBeanNew {
    private long punitId;//小区id
    private String punitName;//小区名
    private String parkingUrl;//停车缴费地址
    private String addr;//地址
    private String unitKey;//小区秘钥

    /**
     * Same argument order as PunitBean: an id, then four Strings whose order the compiler cannot
     * check, so a misplaced addr or unitKey goes unnoticed.
     */
    public PunitBeanNew(long punitId, String punitName, String parkingUrl, String addr, String unitKey) {
        this.punitId = punitId;
        this.punitName = punitName;
        this.parkingUrl = parkingUrl;
        this.addr = addr;
        this.unitKey = unitKey;
    }

    /**
     * Leaves punitId at 0 and all strings null.
     */
    public PunitBeanNew() {
    }

    public String getAddr() {
        return addr;
    }

    public String getParkingUrl() {
        return parkingUrl;
    }

    public long getPunitId() {
        return punitId;
    }

    public String getPunitName() {
        return punitName;
    }

    public String getUnitKey() {
        return unitKey;
    }

    public void setPunitId(long punitId) {
        this.punitId = punitId;
    }

    public void setPunitName(String punitName) {
        this.punitName = punitName;
    }

    public void setParkingUrl(String parkingUrl) {
        this.parkingUrl = parkingUrl;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setUnitKey(String unitKey) {
        this.unitKey = unitKey;
    }
}
