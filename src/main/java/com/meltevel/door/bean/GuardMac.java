/*
 * Plain holder of one access device record: a no-argument constructor plus a getter and setter per
 * field, with no checks or conversion, so each field holds exactly what a caller last set. Strings
 * start as null, and setters return nothing, so calls cannot be chained.
 */
package com.meltevel.door.bean;

/**
 * 门禁设备（接口返回的门禁列表，也由本地 GuardMacBean 转来）
 */
public class GuardMac {
    /**
     * Boxed so a missing id reads as null rather than 0.
     */
    private Long id;//表的id
    private String dcName;//设备名字
    private String dcn;
    private String dname;
    private String buName;//楼栋
    private String sn;//唯一设备号
    private String dtype;//设备型号
    private String yzxUserId;
    /**
     * Primitive, so a record that never sets it reads 0, the same as an explicit 0; mun behaves
     * alike.
     */
    private int hobotType;
    private String deviceId;//设备id
    private String deviceName;//设备别名
    private int mun;

    public GuardMac() {
    }

    public String getBuName() {
        return buName;
    }

    public String getDcName() {
        return dcName;
    }

    public String getDcn() {
        return dcn;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDname() {
        return dname;
    }

    public String getDtype() {
        return dtype;
    }

    public int getHobotType() {
        return hobotType;
    }

    public Long getId() {
        return id;
    }

    public int getMun() {
        return mun;
    }

    public String getSn() {
        return sn;
    }

    public String getYzxUserId() {
        return yzxUserId;
    }

    public void setBuName(String buName) {
        this.buName = buName;
    }

    public void setDcName(String dcName) {
        this.dcName = dcName;
    }

    public void setDcn(String dcn) {
        this.dcn = dcn;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public void setDtype(String dtype) {
        this.dtype = dtype;
    }

    public void setHobotType(int hobotType) {
        this.hobotType = hobotType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMun(int mun) {
        this.mun = mun;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setYzxUserId(String yzxUserId) {
        this.yzxUserId = yzxUserId;
    }
}
