/*
 * Carries the base details of one goods record inside ArticleDataBean, as private fields behind
 * getters and setters. The ids and handlingDate are longs, so an unset instance reads 0 for them,
 * while its text fields read null. No serialVersionUID is declared, so the serialization id is
 * computed from the class shape and changes whenever fields change.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;

public class ArticleBaseInfoBean implements Serializable {
    /**
     * id and punitId default to 0, so an unset id looks the same as a real 0 without other
     * context.
     */
    private long id;//物品记录id
    private long punitId;//楼盘id
    private long handlingDate;//办理时间
    private String burName;//接收单位
    private String unitName;//楼盘
    private String regName;//登记人
    private String regMobile;//登记人电话
    /**
     * ruidType, curNode and curCheckResult are raw ints; this class does not check their range.
     */
    private int ruidType;//身份
    private int curNode;//当前节点
    private int curCheckResult;//审核状态
    /**
     * checkResultStr and ptypeStr are set on their own; nothing here derives them from the int
     * codes above.
     */
    private String checkResultStr;//当前节点名称
    private String ptypeStr;//预约类别

    public String getBurName() {
        return burName;
    }

    public String getCheckResultStr() {
        return checkResultStr;
    }

    public int getCurCheckResult() {
        return curCheckResult;
    }

    public int getCurNode() {
        return curNode;
    }

    public long getHandlingDate() {
        return handlingDate;
    }

    public long getId() {
        return id;
    }

    public String getPtypeStr() {
        return ptypeStr;
    }

    public long getPunitId() {
        return punitId;
    }

    public String getRegMobile() {
        return regMobile;
    }

    public String getRegName() {
        return regName;
    }

    public int getRuidType() {
        return ruidType;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setBurName(String burName) {
        this.burName = burName;
    }

    public void setCheckResultStr(String checkResultStr) {
        this.checkResultStr = checkResultStr;
    }

    public void setCurCheckResult(int curCheckResult) {
        this.curCheckResult = curCheckResult;
    }

    public void setCurNode(int curNode) {
        this.curNode = curNode;
    }

    public void setHandlingDate(long handlingDate) {
        this.handlingDate = handlingDate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPtypeStr(String ptypeStr) {
        this.ptypeStr = ptypeStr;
    }

    public void setPunitId(long punitId) {
        this.punitId = punitId;
    }

    public void setRegMobile(String regMobile) {
        this.regMobile = regMobile;
    }

    public void setRegName(String regName) {
        this.regName = regName;
    }

    public void setRuidType(int ruidType) {
        this.ruidType = ruidType;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Prints ten of the twelve fields: checkResultStr and ptypeStr are not included, so a log line
     * shows only the numeric node and result codes.
     */
    @Override
    public String toString() {
        return "ArticleBaseInfoBean{" +
                "id=" + id +
                ", punitId=" + punitId +
                ", handlingDate=" + handlingDate +
                ", unitName='" + unitName + '\'' +
                ", burName='" + burName + '\'' +
                ", regName='" + regName + '\'' +
                ", regMobile='" + regMobile + '\'' +
                ", ruidType=" + ruidType +
                ", curNode=" + curNode +
                ", curCheckResult=" + curCheckResult +
                '}';
    }
}
