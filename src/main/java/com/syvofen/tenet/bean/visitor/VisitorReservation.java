/*
 * Holds one visitor reservation record that fastjson fills, with several fields taking differently
 * named JSON keys. An int state is read through three boolean checks against public constants.
 * stateStr is stored alongside state and is never derived from it, so the two are kept consistent
 * only by whatever sets them. The class is Serializable.
 */
package com.syvofen.tenet.bean.visitor;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 访客预约记录
 */
public class VisitorReservation implements Serializable {
    /**
     * The three state codes compared by isNormal, isAgree and isReject, with normal as 0, agree as
     * 1 and reject as 2.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_AGREE = 1;
    public static final int STATE_REJECT = 2;

    private int createDate;
    private String faceImg;
    private int id;
    /**
     * Several fields are bound to JSON keys that differ from their names: hinfo becomes info,
     * vmobile becomes mobile, vname becomes name, vplateNum becomes plateNum and vtype becomes
     * type.
     */
    @JSONField(name = "hinfo")
    private String info;
    @JSONField(name = "vmobile")
    private String mobile;
    @JSONField(name = "vname")
    private String name;
    private String note;
    @JSONField(name = "peopleNum")
    private int peopleNum;
    @JSONField(name = "vplateNum")
    private String plateNum;
    private int punitId;
    private int state;
    private String stateStr;
    /**
     * Read from the JSON key vtimeBegin and stored as a long, while createDate is an int.
     */
    @JSONField(name = "vtimeBegin")
    private long time;
    @JSONField(name = "vtype")
    private String type;
    private String unitName;

    public int getCreateDate() {
        return createDate;
    }

    public String getFaceImg() {
        return faceImg;
    }

    public int getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public int getPunitId() {
        return punitId;
    }

    public int getState() {
        return state;
    }

    public String getStateStr() {
        return stateStr;
    }

    public long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getUnitName() {
        return unitName;
    }

    /**
     * isNormal, isAgree and isReject each compare state with one constant. A state outside 0, 1
     * and 2 makes all three return false, and a newly created object reads as normal because state
     * defaults to 0.
     */
    public boolean isAgree() {
        return state == STATE_AGREE;
    }

    public boolean isNormal() {
        return state == STATE_NORMAL;
    }

    public boolean isReject() {
        return state == STATE_REJECT;
    }

    public void setCreateDate(int createDate) {
        this.createDate = createDate;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public void setPunitId(int punitId) {
        this.punitId = punitId;
    }

    /**
     * Accepts any int without checking it against the STATE_ constants.
     */
    public void setState(int state) {
        this.state = state;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
