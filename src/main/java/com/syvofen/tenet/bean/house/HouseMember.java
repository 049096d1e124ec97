/*
 * Holds one occupant record of a house, built from the server fields listed below, with plain
 * getters and setters and a few derived checks. picState drives four face-image checks, each
 * testing one code from the getPicState notes. type drives isMaster, and openDoorPush drives
 * isOpenDoorPush. Because the class is Serializable, instances can be serialized whole; the static
 * TAG is not part of that state.
 */
package com.syvofen.tenet.bean.house;

import java.io.Serializable;

/**
 * 住户信息
 */

public class HouseMember implements Serializable {
    /**
     * Class-name string shared by all instances; it is static, so Java serialization does not
     * write it.
     */
    public static String TAG = HouseMember.class.getName();

    /**
     * "punitId": 11111,  //房屋id
     * "buId": 1111,      //业主id
     * "ruid": 1111,	  //住户id
     * "realName": "",   //住户真实姓名
     * "pname": "",      //性别
     * "id": "",         //身份证
     * "mobile": "",     //手机号码
     * "address": "",    //籍贯
     * "punitName": "",  //房屋地址
     * "hinfo": "",      //房屋基本信息
     * "burId": "",      //关联id
     * "type": "",       //0住户、1业主
     * "sort": "",       //业主当前用户排序栏
     * "url": "",        //详情链接
     */
    private long punitId;
    private long buId;
    private long ruid;
    private String realName;
    private String pname;
    private String id;
    private String mobile;
    private String address;
    private String punitName;
    private String hinfo;
    private long burId;
    /**
     * Occupant role as a byte: per the field notes, 0 is a resident and 1 the owner. Only 1 makes
     * isMaster true, so any other value counts as non-owner.
     */
    private byte type;
    private int sort;
    private String url;
    private long validDate;
    /**
     * Stored as an int flag; isOpenDoorPush treats only 1 as enabled, so 0, 2 or -1 all read as
     * false.
     */
    private int openDoorPush;
    /**
     * Face issuing state code read by the four face checks; a code outside -2..1 makes all four
     * return false.
     */
    private long picState;
    private int idType;
    private String faceImg;
    private boolean imageTempEmpty;
    private String typeStr;

    public String getAddress() {
        return address;
    }

    public long getBuId() {
        return buId;
    }

    public long getBurId() {
        return burId;
    }

    public String getFaceImg() {
        return faceImg;
    }

    public String getHinfo() {
        return hinfo;
    }

    public String getId() {
        return id;
    }

    public int getIdType() {
        return idType;
    }

    /**
     * 人脸是否失效
     */
    public boolean isFaceInvalid() {
        // True only for code -1. It reads through getPicState, as the other three checks do, so
        // all four always agree on the same value.
        return this.getPicState() == -1;
    }

    /**
     * 人脸是否超期
     */
    public boolean isFaceOverdue() {
        // True only for code -2, the overdue state in the getPicState notes.
        return this.getPicState() == -2;
    }

    public boolean isImageTempEmpty() {
        return imageTempEmpty;
    }

    /**
     * 人脸是否正在下发中
     */
    public boolean isFaceNoEntry() {
        // True only for code 0, which the getPicState notes call in progress.
        return this.getPicState() == 0;
    }

    /**
     * 人脸是否下发成功
     */
    public boolean isFaceSuccess() {
        // True only for code 1. Each of the four checks compares against a different constant, so
        // at most one of them is true.
        return this.getPicState() == 1;
    }

    public boolean isMaster() {
        // Compares with 1 directly; for example, a type of 0 from the JSON returns false.
        return this.type == 1;
    }

    public boolean isOpenDoorPush() {
        // For example, a stored value of 1 returns true and a stored value of 0 returns false;
        // getOpenDoorPush still exposes the raw int.
        return openDoorPush == 1;
    }

    public String getMobile() {
        return mobile;
    }

    public int getOpenDoorPush() {
        return openDoorPush;
    }

    /**
     * `-2` 超期
     * `-1` 失效
     * `0` 下发中
     * `1` 下发成功
     */
    public long getPicState() {
        return picState;
    }

    public String getPname() {
        return pname;
    }

    public long getPunitId() {
        return punitId;
    }

    public String getPunitName() {
        return punitName;
    }

    public String getRealName() {
        return realName;
    }

    public long getRuid() {
        return ruid;
    }

    public int getSort() {
        return sort;
    }

    public byte getType() {
        return type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public String getUrl() {
        return url;
    }

    public long getValidDate() {
        return validDate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBuId(long buId) {
        this.buId = buId;
    }

    public void setBurId(long burId) {
        this.burId = burId;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    public void setHinfo(String hinfo) {
        this.hinfo = hinfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public void setImageTempEmpty(boolean imageTempEmpty) {
        this.imageTempEmpty = imageTempEmpty;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOpenDoorPush(int openDoorPush) {
        this.openDoorPush = openDoorPush;
    }

    public void setPicState(long picState) {
        this.picState = picState;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setPunitId(long punitId) {
        this.punitId = punitId;
    }

    public void setPunitName(String punitName) {
        this.punitName = punitName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRuid(long ruid) {
        this.ruid = ruid;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValidDate(long validDate) {
        this.validDate = validDate;
    }

    @Override
    public String toString() {
        // Builds a debug string from most fields. idType, openDoorPush, imageTempEmpty and typeStr
        // are left out, and faceImg is printed without the quotes the other strings get.
        return "HouseMember{" +
                "punitId=" + punitId +
                ", buId=" + buId +
                ", ruid=" + ruid +
                ", realName='" + realName + '\'' +
                ", pname='" + pname + '\'' +
                ", id='" + id + '\'' +
                ", mobile='" + mobile + '\'' +
                ", address='" + address + '\'' +
                ", punitName='" + punitName + '\'' +
                ", hinfo='" + hinfo + '\'' +
                ", burId=" + burId +
                ", type=" + type +
                ", sort=" + sort +
                ", url='" + url + '\'' +
                ", validDate=" + validDate +
                ", picState=" + picState +
                ", faceImg=" + faceImg +
                '}';
    }
}
