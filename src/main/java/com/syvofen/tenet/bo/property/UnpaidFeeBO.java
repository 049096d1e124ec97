/*
 * Groups the unpaid fees of a house into two separate lists of PunitFee, one for property fees and
 * one for job fees. Both lists stay null until set, and each setter stores the very reference the
 * matching getter returns.
 */
package com.syvofen.tenet.bo.property;

import com.syvofen.tenet.bean.property.PunitFee;

import java.util.List;

/**
 * Unpaid fees of the current house: property fees and job fees.
 */
public class UnpaidFeeBO {
    private List<PunitFee> propertyFeeList;
    private List<PunitFee> jobFeeList;

    public List<PunitFee> getPropertyFeeList() {
        return propertyFeeList;
    }

    public void setPropertyFeeList(List<PunitFee> propertyFeeList) {
        this.propertyFeeList = propertyFeeList;
    }

    public List<PunitFee> getJobFeeList() {
        return jobFeeList;
    }

    public void setJobFeeList(List<PunitFee> jobFeeList) {
        this.jobFeeList = jobFeeList;
    }
}
