/*
 * Holds one activity as plain fields; its state comes as ready text, and the two dates stay raw
 * seconds with no conversion here.
 */
package com.syvofen.tenet.bean.house;

import java.io.Serializable;

/**
 * 物业活动（getPunitActList 返回的一项；时间为秒）
 */
public class HouseEvent implements Serializable {
    private int id;
    private String title;
    private String bgImg;
    private String address;
    private String link;
    /**
     * Display text taken as sent; nothing here derives it from the dates.
     */
    private String stateText;
    /**
     * False by default, so a reply without it reads as an activity that needs no sign-up.
     */
    private boolean needSign;
    /**
     * Seconds; multiply by 1000 for Java milliseconds, e.g. 90 becomes 90000.
     */
    private long signEndDate;
    /**
     * Also seconds, converted the same way.
     */
    private long endDate;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBgImg() {
        return bgImg;
    }

    public String getAddress() {
        return address;
    }

    public String getLink() {
        return link;
    }

    public String getStateText() {
        return stateText;
    }

    public boolean isNeedSign() {
        return needSign;
    }

    public long getSignEndDate() {
        return signEndDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    public void setNeedSign(boolean needSign) {
        this.needSign = needSign;
    }

    public void setSignEndDate(long signEndDate) {
        this.signEndDate = signEndDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }
}
