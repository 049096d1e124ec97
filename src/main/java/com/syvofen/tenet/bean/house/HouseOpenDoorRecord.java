/*
 * Describes one door-opening event: community and door names, time, how the door was opened,
 * whether it succeeded, entry or exit, card number and photo link. Numeric codes arrive alongside
 * matching display strings, so the numbers can drive logic while the strings are shown as they
 * are. The class implements Android Parcelable by hand. writeToParcel and the Parcel constructor
 * move all eleven fields in one fixed order, and CREATOR is the static hook the framework uses to
 * rebuild records.
 */
package com.syvofen.tenet.bean.house;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 房屋开门记录
 */

public class HouseOpenDoorRecord implements Parcelable {

    /**
     * dcName : 	        //小区名
     * dname : 	            //门禁名
     * createDate: 1553750442877, //开门日期
     * openType: 	        //开门类型(0app,1卡,2人脸,3蓝牙，4梯控)
     * openTypeStr: 	    //开门类型
     * openStatus: 	        //开门状态(成功,失败)
     * openStatusStr: 	    //开门状态
     * ioType: 	            //事件类型(0,进,1,出)
     * ioTypeStr: 	        //事件类型
     * cardNo: 	            //卡号
     * picUrl: 	            //照片链接
     */

    private String dcName;
    private String dname;
    private long createDate;
    /**
     * Open method code: 0 app, 1 card, 2 face, 3 Bluetooth, 4 elevator control, per the field
     * notes; openTypeStr holds the matching label.
     */
    private int openType;
    private String openTypeStr;
    private int openStatus;
    private String openStatusStr;
    /**
     * Per the field notes, 0 means in and 1 means out; ioTypeStr carries the label.
     */
    private int ioType;
    private String ioTypeStr;
    private String cardNo;
    private String picUrl;

    public String getCardNo() {
        return cardNo;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getDcName() {
        return dcName;
    }

    public String getDname() {
        return dname;
    }

    public int getIoType() {
        return ioType;
    }

    public String getIoTypeStr() {
        return ioTypeStr;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public String getOpenStatusStr() {
        return openStatusStr;
    }

    public int getOpenType() {
        return openType;
    }

    public String getOpenTypeStr() {
        return openTypeStr;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setDcName(String dcName) {
        this.dcName = dcName;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public void setIoType(int ioType) {
        this.ioType = ioType;
    }

    public void setIoTypeStr(String ioTypeStr) {
        this.ioTypeStr = ioTypeStr;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public void setOpenStatusStr(String openStatusStr) {
        this.openStatusStr = openStatusStr;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setOpenTypeStr(String openTypeStr) {
        this.openTypeStr = openTypeStr;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Leaves every field null or zero until the setters fill it.
     */
    public HouseOpenDoorRecord() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout. The Parcel constructor must read the same types in the
        // same sequence, so a new field has to go in at the same position in both places.
        // Otherwise every later read picks up the wrong value.
        dest.writeString(this.dcName);
        dest.writeString(this.dname);
        dest.writeLong(this.createDate);
        dest.writeInt(this.openType);
        dest.writeString(this.openTypeStr);
        dest.writeInt(this.openStatus);
        dest.writeString(this.openStatusStr);
        dest.writeInt(this.ioType);
        dest.writeString(this.ioTypeStr);
        dest.writeString(this.cardNo);
        dest.writeString(this.picUrl);
    }

    public HouseOpenDoorRecord(Parcel in) {
        // Mirrors writeToParcel step for step. For example, createDate is the third value and is
        // read with readLong because it was written with writeLong.
        this.dcName = in.readString();
        this.dname = in.readString();
        this.createDate = in.readLong();
        this.openType = in.readInt();
        this.openTypeStr = in.readString();
        this.openStatus = in.readInt();
        this.openStatusStr = in.readString();
        this.ioType = in.readInt();
        this.ioTypeStr = in.readString();
        this.cardNo = in.readString();
        this.picUrl = in.readString();
    }

    /**
     * Android looks this static field up by name when unparcelling; createFromParcel hands off to
     * the Parcel constructor.
     */
    public static final Creator<HouseOpenDoorRecord> CREATOR = new Creator<HouseOpenDoorRecord>() {
        @Override
        public HouseOpenDoorRecord createFromParcel(Parcel source) {
            return new HouseOpenDoorRecord(source);
        }

        @Override
        public HouseOpenDoorRecord[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new HouseOpenDoorRecord[size];
        }
    };
}
