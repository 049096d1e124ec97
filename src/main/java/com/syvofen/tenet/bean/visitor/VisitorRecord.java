/*
 * Holds one visitor pass record as a plain Serializable bean of ids, names, dates, codes and
 * status flags. Apart from plain access, it only derives a display range in getExpireTime and a
 * boolean in isValid. The class carries no serializer annotations, so any mapping into it depends
 * on the field and accessor names as written. With no serialVersionUID declared, Java derives one
 * from the class shape, so adding, removing or retyping fields can stop older serialized instances
 * from being read back.
 */
package com.syvofen.tenet.bean.visitor;

import app.util.TimeTextUtil;

import java.io.Serializable;

/**
 * 访客记录信息
 */
public class VisitorRecord implements Serializable {
    /**
     * beginDate and validDate are long, while createDate and invalidDate are int, so the int dates
     * have a smaller range than the long ones.
     */
    private long beginDate;
    private int buId;
    private String buName;
    private int bueId;
    private int burId;
    private String burName;
    private String code;
    private int createDate;
    private String createName;
    private int createRuid;
    private int createType;
    private int createUid;
    private int dayLimit;
    private String faceImg;
    private int fromType;
    private int id;
    private int invalidDate;
    /**
     * This is typed Object, so it holds whatever value the deserializer produces, whether a
     * string, a number or null, and callers must check its type before using it.
     */
    private Object invalidName;
    private int invalidUid;
    private String note;
    private int peopleId;
    private int peopleNum;
    private String pname;
    private int punitId;
    private String qrcodeMsg;
    private String qrcodeUrl;
    private int regType;
    private int ruid;
    private String smsMsg;
    private int state;
    /**
     * This is a raw int flag, and isValid treats only the value 1 as valid.
     */
    private int valid;
    private int validCount;
    private long validDate;
    private String vmobile;
    private String vname;
    private String vplateNum;
    private int vtId;
    private String vtName;

    public long getBeginDate() {
        return beginDate;
    }

    public int getBuId() {
        return buId;
    }

    public String getBuName() {
        return buName;
    }

    public int getBueId() {
        return bueId;
    }

    public int getBurId() {
        return burId;
    }

    public String getBurName() {
        return burName;
    }

    public String getCode() {
        return code;
    }

    public int getCreateDate() {
        return createDate;
    }

    public String getCreateName() {
        return createName;
    }

    public int getCreateRuid() {
        return createRuid;
    }

    public int getCreateType() {
        return createType;
    }

    public int getCreateUid() {
        return createUid;
    }

    public int getDayLimit() {
        return dayLimit;
    }

    /**
     * Joins the formatted beginDate and invalidDate with a hyphen. invalidDate is widened from int
     * to long before formatting, and validDate is not used. There is no check for zero, so an
     * unset date is still passed to the formatter.
     */
    public String getExpireTime(){
        return TimeTextUtil.formatChineseDateTime(beginDate) + "-" + TimeTextUtil.formatChineseDateTime(invalidDate);
    }
    public String getFaceImg() {
        return faceImg;
    }

    public int getFromType() {
        return fromType;
    }

    public int getId() {
        return id;
    }

    public int getInvalidDate() {
        return invalidDate;
    }

    public Object getInvalidName() {
        return invalidName;
    }

    public int getInvalidUid() {
        return invalidUid;
    }

    public String getNote() {
        return note;
    }

    public int getPeopleId() {
        return peopleId;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public String getPname() {
        return pname;
    }

    public int getPunitId() {
        return punitId;
    }

    public String getQrcodeMsg() {
        return qrcodeMsg;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public int getRegType() {
        return regType;
    }

    public int getRuid() {
        return ruid;
    }

    public String getSmsMsg() {
        return smsMsg;
    }

    public int getState() {
        return state;
    }

    public int getValid() {
        return valid;
    }

    public int getValidCount() {
        return validCount;
    }

    public long getValidDate() {
        return validDate;
    }

    public String getVmobile() {
        return vmobile;
    }

    public String getVname() {
        return vname;
    }

    public String getVplateNum() {
        return vplateNum;
    }

    public int getVtId() {
        return vtId;
    }

    public String getVtName() {
        return vtName;
    }

    /**
     * Any value other than 1, including the default 0, reads as not valid.
     */
    public boolean isValid() {
        return valid == 1;
    }

    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

    public void setBuId(int buId) {
        this.buId = buId;
    }

    public void setBuName(String buName) {
        this.buName = buName;
    }

    public void setBueId(int bueId) {
        this.bueId = bueId;
    }

    public void setBurId(int burId) {
        this.burId = burId;
    }

    public void setBurName(String burName) {
        this.burName = burName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateDate(int createDate) {
        this.createDate = createDate;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setCreateRuid(int createRuid) {
        this.createRuid = createRuid;
    }

    public void setCreateType(int createType) {
        this.createType = createType;
    }

    public void setCreateUid(int createUid) {
        this.createUid = createUid;
    }

    public void setDayLimit(int dayLimit) {
        this.dayLimit = dayLimit;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * This takes an int, so a long date value would have to be narrowed before being stored here.
     */
    public void setInvalidDate(int invalidDate) {
        this.invalidDate = invalidDate;
    }

    public void setInvalidName(Object invalidName) {
        this.invalidName = invalidName;
    }

    public void setInvalidUid(int invalidUid) {
        this.invalidUid = invalidUid;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPeopleId(int peopleId) {
        this.peopleId = peopleId;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setPunitId(int punitId) {
        this.punitId = punitId;
    }

    public void setQrcodeMsg(String qrcodeMsg) {
        this.qrcodeMsg = qrcodeMsg;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public void setRegType(int regType) {
        this.regType = regType;
    }

    public void setRuid(int ruid) {
        this.ruid = ruid;
    }

    public void setSmsMsg(String smsMsg) {
        this.smsMsg = smsMsg;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public void setValidCount(int validCount) {
        this.validCount = validCount;
    }

    public void setValidDate(long validDate) {
        this.validDate = validDate;
    }

    public void setVmobile(String vmobile) {
        this.vmobile = vmobile;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    public void setVplateNum(String vplateNum) {
        this.vplateNum = vplateNum;
    }

    public void setVtId(int vtId) {
        this.vtId = vtId;
    }

    public void setVtName(String vtName) {
        this.vtName = vtName;
    }
}
