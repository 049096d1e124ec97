/*
 * Holds one door-opening record: the device, how and when the door was opened, the result and the
 * phone number, together with its upload state. It is a mutable bean with one getter and one
 * setter per field. The all-fields constructor and the empty one let it be built either in one
 * call or step by step.
 */
package com.syvofen.tenet.db.bean;

/**
 * 开门记录（本地存于 VISITORS_INFO 表）
 */
public class VisitorsInfo {
    /**
     * The id is a boxed Long, so it can be null, for a record that has no row id yet.
     */
    private Long id;//表的id
    private String bleMac;//设备蓝牙mac
    private int openType;//开门方式
    private int ioType;//进出类型
    private long openTime;//开门时间
    private int openStatus;//开门状态
    private String mobile;//手机号码
    private boolean isSucceed;//是否上传成功
    private long succeedNumber;
    private boolean isSucceeding;//是否正在上传
    private long uploadTime;//上传时间

    /**
     * The arguments are assigned in declaration order. Several neighbouring ones share a type
     * (int, long or boolean), so swapping two of them compiles but stores wrong values.
     */
    public VisitorsInfo(Long id, String bleMac, int openType, int ioType, long openTime, int openStatus, String mobile,
                        boolean isSucceed, long succeedNumber, boolean isSucceeding, long uploadTime) {
        this.id = id;
        this.bleMac = bleMac;
        this.openType = openType;
        this.ioType = ioType;
        this.openTime = openTime;
        this.openStatus = openStatus;
        this.mobile = mobile;
        this.isSucceed = isSucceed;
        this.succeedNumber = succeedNumber;
        this.isSucceeding = isSucceeding;
        this.uploadTime = uploadTime;
    }

    /**
     * Fields keep Java defaults here: id, bleMac and mobile are null, the numbers are 0 and both
     * flags are false.
     */
    public VisitorsInfo() {
    }

    public String getBleMac() {
        return bleMac;
    }

    public Long getId() {
        return id;
    }

    public int getIoType() {
        return ioType;
    }

    /**
     * The boolean getters and setters keep the Is in their names, getIsSucceed and setIsSucceed,
     * rather than the usual isSucceed form.
     */
    public boolean getIsSucceed() {
        return isSucceed;
    }

    public boolean getIsSucceeding() {
        return isSucceeding;
    }

    public String getMobile() {
        return mobile;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public long getOpenTime() {
        return openTime;
    }

    public int getOpenType() {
        return openType;
    }

    public long getSucceedNumber() {
        return succeedNumber;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setIoType(int ioType) {
        this.ioType = ioType;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIsSucceed(boolean isSucceed) {
        this.isSucceed = isSucceed;
    }

    public void setSucceedNumber(long succeedNumber) {
        this.succeedNumber = succeedNumber;
    }

    public void setIsSucceeding(boolean isSucceeding) {
        this.isSucceeding = isSucceeding;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }
}
