/*
 * Holds the remaining recharge balance of one fee item, keyed by termId and labelled by feeName,
 * as a serializable bean.
 */
package com.syvofen.tenet.bean.property;

import java.io.Serializable;

public class RechargeBalance implements Serializable {
    private double balance;
    private String feeName;
    private int    termId;

    public double getBalance() {
        return balance;
    }

    public String getFeeName() {
        return feeName;
    }

    public int getTermId() {
        return termId;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public void setTermId(int termId) {
        this.termId = termId;
    }
}
