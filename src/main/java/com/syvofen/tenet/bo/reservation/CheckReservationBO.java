/*
 * Parses the data part of a reservation check response into six String fields with fastjson: the
 * begin and valid dates, the code, the QR message and URL, and the SMS message. get is the entry
 * point, and the getters then read the parsed values. The dates stay text and are never parsed
 * into dates.
 */
package com.syvofen.tenet.bo.reservation;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * Result of checking (approving) a visitor reservation: the pass code, its validity and the
 * messages to share with the visitor.
 */
public class CheckReservationBO implements Serializable {
    private String beginDate;
    private String validDate;
    private String code;
    private String qrcodeMsg;
    private String qrcodeUrl;
    private String smsMsg;

    /**
     * Parses the data part of a response; null when there is none.
     */
    public static CheckReservationBO get(String data) {
        // A null data gives null rather than an exception, so callers must check the result before
        // reading it.
        if (data == null) {
            return null;
        }
        // fastjson matches JSON keys to the property names given by the setters; a key absent from
        // data leaves its field null.
        return JSON.parseObject(data, CheckReservationBO.class);
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getQrcodeMsg() {
        return qrcodeMsg;
    }

    public void setQrcodeMsg(String qrcodeMsg) {
        this.qrcodeMsg = qrcodeMsg;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public String getSmsMsg() {
        return smsMsg;
    }

    public void setSmsMsg(String smsMsg) {
        this.smsMsg = smsMsg;
    }
}
