/*
 * Holds the details of one work order, all as Strings behind getters and setters, including the
 * date and both amounts. Because they are text, submitDate, money and totalFee must be parsed by
 * any caller that compares or sums them; this class does no conversion. toString prints every one
 * of the thirteen fields.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;

/**
 * 保修详情
 */
public class BaseInfoBean implements Serializable {
    /**
     * id and jobNo are stored separately; nothing here links them, so an instance may carry one
     * without the other.
     */
    private String id;//申请工单ID
    private String jobNo;//申请单号
    private String busiName;//业务类型
    private String submitName;//提交人
    private String recordName;//提交人姓名
    private String recordChannel;//提交人电话
    private String submitMobile;//业主电话
    private String submitDate;//申请时间
    private String unitName;//房屋名称
    private String currentState;//工单状态
    /**
     * payUrl, money and totalFee sit side by side with no checks; nothing here relates money to
     * totalFee or requires payUrl when an amount is present.
     */
    private String payUrl;//缴费跳转地址
    private String money;//应缴金额（带加密）
    private String totalFee;//应缴金额

    public String getBusiName() {
        return busiName;
    }

    /**
     * Returns the state as free text; this class defines no fixed set of states.
     */
    public String getCurrentState() {
        return currentState;
    }

    public String getId() {
        return id;
    }

    public String getJobNo() {
        return jobNo;
    }

    public String getMoney() {
        return money;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getRecordChannel() {
        return recordChannel;
    }

    public String getRecordName() {
        return recordName;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public String getSubmitMobile() {
        return submitMobile;
    }

    public String getSubmitName() {
        return submitName;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setBusiName(String busiName) {
        this.busiName = busiName;
    }

    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setRecordChannel(String recordChannel) {
        this.recordChannel = recordChannel;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public void setSubmitMobile(String submitMobile) {
        this.submitMobile = submitMobile;
    }

    public void setSubmitName(String submitName) {
        this.submitName = submitName;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Each value is quoted, so an unset field prints as the quoted word null, e.g. payUrl='null'.
     */
    @Override
    public String toString() {
        return "BaseInfoBean{" +
                "id='" + id + '\'' +
                ", jobNo='" + jobNo + '\'' +
                ", busiName='" + busiName + '\'' +
                ", submitName='" + submitName + '\'' +
                ", recordName='" + recordName + '\'' +
                ", recordChannel='" + recordChannel + '\'' +
                ", submitMobile='" + submitMobile + '\'' +
                ", submitDate='" + submitDate + '\'' +
                ", unitName='" + unitName + '\'' +
                ", currentState='" + currentState + '\'' +
                ", payUrl='" + payUrl + '\'' +
                ", money='" + money + '\'' +
                ", totalFee='" + totalFee + '\'' +
                '}';
    }
}
