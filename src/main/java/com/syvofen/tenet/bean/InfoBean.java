/*
 * Serializable holder of the texts, picture list and voice data of one detail, with plain getters
 * and setters.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 工单详情内容（WorkDetailBean.info）；语音时长为文本
 */
public class InfoBean implements Serializable {
    private String content;
    /**
     * emergencyLevel and faultType are kept as text exactly as received; nothing here maps them to
     * codes.
     */
    private String emergencyLevel;
    private String faultType;
    /**
     * A ready text rather than a timestamp, so any parsing is left to the caller.
     */
    private String timeStr;
    private String addr;
    /**
     * Null until set, so check it before iterating.
     */
    private List<String> picList;
    private String voiceUrl;
    /**
     * A String, so a numeric duration must be parsed by the caller.
     */
    private String voiceTime;

    public String getContent() {
        return content;
    }

    public String getEmergencyLevel() {
        return emergencyLevel;
    }

    public String getFaultType() {
        return faultType;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getAddr() {
        return addr;
    }

    public List<String> getPicList() {
        return picList;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public String getVoiceTime() {
        return voiceTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEmergencyLevel(String emergencyLevel) {
        this.emergencyLevel = emergencyLevel;
    }

    public void setFaultType(String faultType) {
        this.faultType = faultType;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }
}
