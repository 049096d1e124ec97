/*
 * Carries one temporary-pass record that Gson can fill and that can be passed between Android
 * components as a Parcelable. Two fields take differently named JSON keys through @SerializedName.
 * getCreateTimeStr and getTimeStr turn the stored long times into display text through
 * TimeTextUtil. writeToParcel and the Parcel constructor must handle the eight fields in the same
 * order, because a Parcel holds no field names.
 */
package com.syvofen.tenet.bean.temppass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.util.TimeTextUtil;

public class TempPass implements Parcelable {
    private String content;
    /**
     * Gson fills this from the JSON key createDate, while Java code reaches it as createTime.
     */
    @SerializedName("createDate")
    private long createTime;
    private long beginTime;
    private long endTime;
    private int id;
    private String mobile;
    /**
     * Gson reads the JSON key pname into name.
     */
    @SerializedName("pname")
    private String name;
    private String typeStr;

    public TempPass() {
    }

    public long getBeginTime() {
        return beginTime;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeStr() {
        return TimeTextUtil.formatChineseDateTime(createTime);
    }

    public long getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    /**
     * A zero in either bound is treated as unset and yields an empty string rather than half a
     * range. For example, beginTime 0 with a nonzero endTime returns "", and only two nonzero
     * bounds produce "begin-end" with a plain hyphen between them.
     */
    public String getTimeStr() {
        if (beginTime == 0 || endTime == 0) {
            return "";
        } else {
            return TimeTextUtil.formatChineseDateTime(beginTime) + "-" + TimeTextUtil.formatChineseDateTime(endTime);
        }
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order id, name, typeStr, content, beginTime, endTime, createTime, mobile must
     * match the reads in TempPass(Parcel). Reordering, adding or removing a field on only one side
     * shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.typeStr);
        dest.writeString(this.content);
        dest.writeLong(this.beginTime);
        dest.writeLong(this.endTime);
        dest.writeLong(this.createTime);
        dest.writeString(this.mobile);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote, so the two must be changed together.
     */
    public TempPass(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.typeStr = in.readString();
        this.content = in.readString();
        this.beginTime = in.readLong();
        this.endTime = in.readLong();
        this.createTime = in.readLong();
        this.mobile = in.readString();
    }

    /**
     * Android's Parcelable contract requires this public static CREATOR, and it rebuilds instances
     * through the Parcel constructor.
     */
    public static final Creator<TempPass> CREATOR = new Creator<TempPass>() {
        @Override
        public TempPass createFromParcel(Parcel source) {
            return new TempPass(source);
        }

        @Override
        public TempPass[] newArray(int size) {
            return new TempPass[size];
        }
    };
}
