/*
 * Event for the home and house-selection screens, pairing an EventHomeType with a result text and
 * either an id and address or a building name and house flag. The type and result have no setters,
 * while the other four fields can be changed after construction. Which getters return data depends
 * on the constructor used.
 */
package com.syvofen.tenet.bean;

/**
 * 首页
 */
public class EventHome {
    public static String TAG = "com.syvofen.tenet.bean.EventHome";

    private EventHomeType mEventHomeType;

    private String punitName;
    /**
     * -1 marks the flag as unset; only the third constructor or setHaveHouse changes it.
     */
    private int haveHouse = -1;
    private String id;
    private String addr;

    private String mResult;

    /**
     * Leaves punitName and addr null and haveHouse at -1.
     */
    public EventHome(EventHomeType eventHomeType, String result, String id) {
        mEventHomeType = eventHomeType;
        mResult = result;
        this.id = id;
    }

    /**
     * Same as the three-argument form, but also records addr.
     */
    public EventHome(EventHomeType eventHomeType, String result, String id, String addr) {
        mEventHomeType = eventHomeType;
        mResult = result;
        this.id = id;
        this.addr = addr;
    }

    /**
     * Stores the text in punitName rather than mResult, so getResult returns null for events built
     * this way, and id and addr stay null.
     */
    public EventHome(EventHomeType eventHomeType, String result, int haveHouse) {
        mEventHomeType = eventHomeType;
        this.punitName = result;
        this.haveHouse = haveHouse;
    }

    public String getAddr() {
        return addr;
    }

    public EventHomeType getEvent() {
        return mEventHomeType;
    }

    public int getHaveHouse() {
        return haveHouse;
    }

    public String getId() {
        return id;
    }

    public String getPunitName() {
        return punitName;
    }

    public String getResult() {
        return mResult;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setHaveHouse(int haveHouse) {
        this.haveHouse = haveHouse;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPunitName(String punitName) {
        this.punitName = punitName;
    }

    @Override
    public String toString() {
        return "EventHome{" +
                "mEventHomeType=" + mEventHomeType +
                ", punitName='" + punitName + '\'' +
                ", haveHouse=" + haveHouse +
                ", id='" + id + '\'' +
                ", addr='" + addr + '\'' +
                ", mResult='" + mResult + '\'' +
                '}';
    }

    public enum EventHomeType {
        HOME,//首页
        ADD_HOME,//添加房子
        DEL_HOME,//删除房子
        CITY,
        RESIDENTIAL,
        BUILD,
        ENTRANCE,
        ROOM,
        BEFORE
    }
}
