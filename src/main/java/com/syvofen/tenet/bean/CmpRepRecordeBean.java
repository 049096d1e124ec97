/*
 * One row of a repair record list: id, type and subtype names, description, state, creation date
 * as text, and a waitPay flag. Everything is private behind getters and setters, and no toString
 * is defined, so logging an instance shows only class name and hash code.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;

/**
 * 保修列表
 */
public class CmpRepRecordeBean implements Serializable {
    private String id;//保修ID
    private String busiName;//保修类型
    private String busiSubName;//子类型名称
    private String content;//描述
    private String currentState;//当前的状态
    private String submitDate;//创建时间
    /**
     * An int; 0 means no payment is due, and this class gives no meaning to other values.
     */
    private int waitPay;//是否需要缴费 0:否

    public String getBusiName() {
        return busiName;
    }

    public String getBusiSubName() {
        return busiSubName;
    }

    public String getContent() {
        return content;
    }

    public String getCurrentState() {
        return currentState;
    }

    public String getId() {
        return id;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public int getWaitPay() {
        return waitPay;
    }

    public void setBusiName(String busiName) {
        this.busiName = busiName;
    }

    public void setBusiSubName(String busiSubName) {
        this.busiSubName = busiSubName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public void setWaitPay(int waitPay) {
        this.waitPay = waitPay;
    }
}
