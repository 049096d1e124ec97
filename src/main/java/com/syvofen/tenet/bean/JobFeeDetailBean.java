/*
 * Serializable row of fee texts and payment fields, with getters and setters only.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;

/**
 * 工单费用明细的一行（金额为文本，payState 1 已支付 0 未支付）
 */
public class JobFeeDetailBean implements Serializable {
    private String materials;
    /**
     * Every fee here is a String, unlike the double fees of JobFeeDetailsBean.Data.JobFeeDetail,
     * so sums need parsing first.
     */
    private String materialsFee;
    private String laborFee;
    private String otherFee;
    private String totalFee;
    /**
     * Text rather than a number: compare it with "1" or "0", not with 1 or 0.
     */
    private String payState;
    /**
     * payType is passed through as text.
     */
    private String payType;

    public String getMaterials() {
        return materials;
    }

    public String getMaterialsFee() {
        return materialsFee;
    }

    public String getLaborFee() {
        return laborFee;
    }

    public String getOtherFee() {
        return otherFee;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getPayState() {
        return payState;
    }

    public String getPayType() {
        return payType;
    }

    public void setMaterials(String materials) {
        this.materials = materials;
    }

    public void setMaterialsFee(String materialsFee) {
        this.materialsFee = materialsFee;
    }

    public void setLaborFee(String laborFee) {
        this.laborFee = laborFee;
    }

    public void setOtherFee(String otherFee) {
        this.otherFee = otherFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
