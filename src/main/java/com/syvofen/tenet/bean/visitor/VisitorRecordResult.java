/*
 * Holds the result of issuing a visitor pass code as a Serializable bean that fastjson can fill.
 * Three fields with uppercase names read lowercase JSON keys through @JSONField. codeExists
 * reports whether a code was returned, and getTime joins the start and end dates that are already
 * stored as strings.
 */
package com.syvofen.tenet.bean.visitor;

import com.alibaba.fastjson.annotation.JSONField;

import app.util2.StringUtils2;

import java.io.Serializable;

/**
 * 访客通行码结果
 */
public class VisitorRecordResult implements Serializable {
    private String beginDate;
    private String carPlate;
    private String code;
    private String mobile;
    private String punitName;
    /**
     * fastjson binds the JSON keys qrcodeMsg, qrcodeUrl and smsMsg to these capitalised fields and
     * to their getQRCodeMsg and similar accessors.
     */
    @JSONField(name = "qrcodeMsg")
    private String QRCodeMsg;
    @JSONField(name = "qrcodeUrl")
    private String QRCodeUrl;
    @JSONField(name = "smsMsg")
    private String SMSMsg;
    private String validDate;

    /**
     * This field carries no JSON key annotation. It is read through isShowRecord and set through
     * setShowRecord.
     */
    private boolean showRecord;

    /**
     * This returns the negation of StringUtils2.isEmpty applied to code, so its result for null or
     * blank codes depends on that helper.
     */
    public boolean codeExists() {
        return !StringUtils2.isEmpty(code);
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getCarPlate() {
        return carPlate;
    }

    public String getCode() {
        return code;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPunitName() {
        return punitName;
    }

    public String getQRCodeMsg() {
        return QRCodeMsg;
    }

    public String getQRCodeUrl() {
        return QRCodeUrl;
    }

    public String getSMSMsg() {
        return SMSMsg;
    }

    /**
     * Joins the two strings as given with " 至 " between them and no formatting. A null field
     * appears as the text "null", for example "null 至 2".
     */
    public String getTime() {
        return beginDate + " 至 " + validDate;
    }

    public String getValidDate() {
        return validDate;
    }

    public boolean isShowRecord() {
        return showRecord;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setCarPlate(String carPlate) {
        this.carPlate = carPlate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPunitName(String punitName) {
        this.punitName = punitName;
    }

    public void setQRCodeMsg(String QRCodeMsg) {
        this.QRCodeMsg = QRCodeMsg;
    }

    public void setQRCodeUrl(String QRCodeUrl) {
        this.QRCodeUrl = QRCodeUrl;
    }

    public void setSMSMsg(String SMSMsg) {
        this.SMSMsg = SMSMsg;
    }

    public void setShowRecord(boolean showRecord) {
        this.showRecord = showRecord;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }
}
