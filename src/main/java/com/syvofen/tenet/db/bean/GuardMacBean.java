/*
 * Holds a door-access device record and converts lists of it into GuardMac objects through
 * formatGuardMacList. The ten-argument constructor fills most fields, but deviceName and mun are
 * set only through their setters, so they stay null and 0 until set. The conversion copies each
 * field one to one, so a field added here must also be copied there before it can reach GuardMac.
 */
package com.syvofen.tenet.db.bean;

import com.meltevel.door.bean.GuardMac;

import java.util.ArrayList;
import java.util.List;

public class GuardMacBean {
    private Long id;//表的id
    private String dcName;//设备名字
    private String dcn;
    /**
     * dname starts as an empty string under the no-arg constructor. The full constructor
     * overwrites it with whatever is passed, including null.
     */
    private String dname = "";
    private String buName;//楼栋
    private String sn;//唯一设备号
    private String dtype;//设备型号
    private String yzxUserId;
    /**
     * The field name starts with a capital letter, unlike its accessors getHobotType and
     * setHobotType. The constructor parameter hobotType is assigned to it.
     */
    private int HobotType;

    private String deviceId;//设备id
    private String deviceName;//设备别名
    private int mun;

    public GuardMacBean(Long id, String dcName, String dcn, String dname, String buName, String sn, String dtype, String yzxUserId, int hobotType, String deviceId) {
        this.id = id;
        this.dcName = dcName;
        this.dcn = dcn;
        this.dname = dname;
        this.buName = buName;
        this.sn = sn;
        this.dtype = dtype;
        this.yzxUserId = yzxUserId;
        this.HobotType = hobotType;
        this.deviceId = deviceId;
    }

    public GuardMacBean() {
    }

    /**
     * Returns a new list with one GuardMac per input entry, in the same order. A null or empty
     * input gives a fresh empty list rather than null, so callers can iterate the result directly.
     * Example: two beans with sn values A and B give two GuardMac objects with sn A, then B. A
     * null element inside the list throws NullPointerException at its first getter call.
     */
    public static List<GuardMac> formatGuardMacList(List<GuardMacBean> macBeans) {
        List<GuardMac> macs;
        if (null != macBeans && !macBeans.isEmpty()) {
            macs = new ArrayList<>();
        } else {
            return new ArrayList<>();
        }
        for (GuardMacBean mac : macBeans) {
            GuardMac macs1 = new GuardMac();
            macs1.setId(mac.getId());
            macs1.setBuName(mac.getBuName());
            macs1.setDcn(mac.getDcn());
            macs1.setDcName(mac.getDcName());
            macs1.setDeviceId(mac.getDeviceId());
            macs1.setDeviceName(mac.getDeviceName());
            macs1.setDname(mac.getDname());
            macs1.setSn(mac.getSn());
            macs1.setDtype(mac.getDtype());
            macs1.setYzxUserId(mac.getYzxUserId());
            macs1.setHobotType(mac.getHobotType());
            macs1.setMun(mac.getMun());
            macs.add(macs1);
        }
        return macs;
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
        return HobotType;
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
        HobotType = hobotType;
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

    /**
     * Lists most fields for logging. HobotType and deviceId are left out, and deviceName is
     * printed without quotes.
     */
    @Override
    public String toString() {
        return "GuardMacBean{" +
                "id=" + id +
                ", dcName='" + dcName + '\'' +
                ", dcn='" + dcn + '\'' +
                ", dname='" + dname + '\'' +
                ", buName='" + buName + '\'' +
                ", sn='" + sn + '\'' +
                ", dtype='" + dtype + '\'' +
                ", yzxUserId='" + yzxUserId + '\'' +
                ", mun=" + mun +
                ", deviceName=" + deviceName +
                '}';
    }
}
