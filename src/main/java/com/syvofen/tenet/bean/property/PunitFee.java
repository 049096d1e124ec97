/*
 * Represents one fee notice for a residential unit, with a money string, a publish time, a unit id
 * and name and a type code. The type code is compared against two constants to tell property fees
 * from job fees. The static getOfPunitId picks the notice for a given unit out of a list.
 */
package com.syvofen.tenet.bean.property;

import app.util.TimeTextUtil;
import app.util2.StringUtils2;

import java.io.Serializable;
import java.util.List;

/**
 * 小区物业费
 */
public class PunitFee implements Serializable {
    /**
     * 費用 1 物业费
     */
    public static final int TYPE_PROPERTY_FEE = 1;
    /**
     * Fee type 2; isJobFee checks against it, and a type that is neither 1 nor 2 makes both
     * isJobFee and isPropertyFee false.
     */
    public static final int TYPE_JOB_FEE      = 2;

    private int    jobId;
    private String money;
    private long   publishDate;
    private String punitId;
    private int    type;
    private String unitName;

    /**
     * Returns null for a null or empty list, or for an empty punitId as judged by
     * StringUtils2.isEmpty. Otherwise it returns the first fee whose punitId equals the argument,
     * or null if none does.
     */
    public static PunitFee getOfPunitId(List<PunitFee> punitFees, String punitId) {
        if (punitFees == null || punitFees.isEmpty()) return null;

        if (StringUtils2.isEmpty(punitId)) return null;

        for (PunitFee fee : punitFees) {
            // Calls equals on each element's punitId, so every element scanned before a match must
            // have a non-null punitId.
            if (fee.getPunitId().equals(punitId)) return fee;
        }

        return null;
    }

    public int getJobId() {
        return jobId;
    }

    public String getMoney() {
        return money;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public String getPublishDateStr() {
        return TimeTextUtil.formatChineseDateTime(publishDate);
    }

    public String getPunitId() {
        return punitId;
    }

    public int getType() {
        return type;
    }

    public String getUnitName() {
        return unitName;
    }

    public boolean isJobFee() {
        return type == TYPE_JOB_FEE;
    }

    public boolean isPropertyFee() {
        return type == TYPE_PROPERTY_FEE;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPublishDate(long publishDate) {
        this.publishDate = publishDate;
    }

    public void setPunitId(String punitId) {
        this.punitId = punitId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
