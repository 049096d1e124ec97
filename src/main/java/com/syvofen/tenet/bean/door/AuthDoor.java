/*
 * Carries one door through Android's Parcelable: writeToParcel writes four values and the Parcel
 * constructor reads them back in the same order, while CREATOR rebuilds single instances and
 * arrays.
 */
package com.syvofen.tenet.bean.door;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 有权限的门禁（远程开门列表）
 */
public class AuthDoor implements Parcelable {
    private String sn;//门禁设备唯一序列号
    private String dname;//门禁设备名称
    private String dcName;
    private boolean commonUse;//是否常用门禁

    public AuthDoor(String sn, String dname, String dcName, boolean commonUse) {
        this.sn = sn;
        this.dname = dname;
        this.dcName = dcName;
        this.commonUse = commonUse;
    }

    /**
     * Leaves every field null or false until the setters run.
     */
    public AuthDoor() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: sn, dname, dcName, then the flag; changing
     * one order without the other swaps the fields.
     */
    protected AuthDoor(Parcel in) {
        sn = in.readString();
        dname = in.readString();
        dcName = in.readString();
        // The flag travels as one byte, so any non-zero byte reads as true.
        commonUse = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name to rebuild parcelled instances, so it must stay
     * public and named CREATOR.
     */
    public static final Creator<AuthDoor> CREATOR = new Creator<AuthDoor>() {
        @Override
        public AuthDoor createFromParcel(Parcel in) {
            return new AuthDoor(in);
        }

        @Override
        public AuthDoor[] newArray(int size) {
            return new AuthDoor[size];
        }
    };

    public String getDcName() {
        return dcName;
    }

    public String getDname() {
        return dname;
    }

    public String getSn() {
        return sn;
    }

    public boolean isCommonUse() {
        return commonUse;
    }

    public void setCommonUse(boolean commonUse) {
        this.commonUse = commonUse;
    }

    public void setDcName(String dcName) {
        this.dcName = dcName;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sn);
        dest.writeString(dname);
        dest.writeString(dcName);
        dest.writeByte((byte) (commonUse ? 1 : 0));
    }
}
