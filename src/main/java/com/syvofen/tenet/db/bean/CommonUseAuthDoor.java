/*
 * Holds a door-access device kept in a frequently used list, with its serial number, names and the
 * ruid and punitId of the house it belongs to. Equality depends on the serial number alone, so a
 * stored entry can be matched against another entry or against an AuthDoor.
 */
package com.syvofen.tenet.db.bean;

import com.syvofen.tenet.bean.door.AuthDoor;

import app.util2.StringUtils2;

/**
 * 开门常用的门禁
 */
public class CommonUseAuthDoor {
    private Long id;
    private String sn;//门禁设备唯一序列号
    private String dname;//门禁设备名称
    private String dcName;
    private int ruid;//房屋ruid
    private int punitId;//所属房屋punitid

    public CommonUseAuthDoor(Long id, String sn, String dname, String dcName, int ruid, int punitId) {
        this.id = id;
        this.sn = sn;
        this.dname = dname;
        this.dcName = dcName;
        this.ruid = ruid;
        this.punitId = punitId;
    }

    public CommonUseAuthDoor() {
    }

    /**
     * When obj is an AuthDoor or a CommonUseAuthDoor, compares only sn through
     * StringUtils2.isEqual and ignores every other field. For example, two entries with the same
     * sn but different dname are equal. Any other type falls through to Object identity.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AuthDoor) {
            AuthDoor temp = (AuthDoor) obj;
            return StringUtils2.isEqual(this.sn, temp.getSn());
        }
        if (obj instanceof CommonUseAuthDoor) {
            CommonUseAuthDoor temp = (CommonUseAuthDoor) obj;
            return StringUtils2.isEqual(this.sn, temp.getSn());
        }
        return super.equals(obj);
    }

    public String getDcName() {
        return dcName;
    }

    public String getDname() {
        return dname;
    }

    public Long getId() {
        return id;
    }

    public int getPunitId() {
        return punitId;
    }

    public int getRuid() {
        return ruid;
    }

    public String getSn() {
        return sn;
    }

    public void setDcName(String dcName) {
        this.dcName = dcName;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPunitId(int punitId) {
        this.punitId = punitId;
    }

    public void setRuid(int ruid) {
        this.ruid = ruid;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
