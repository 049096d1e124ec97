/*
 * Wraps a house's account balance as a nullable Double and formats it for display as money.
 */
package com.syvofen.tenet.bean.property;

import app.util.MiscUtil;

import java.io.Serializable;

public class HouseBalance implements Serializable {
    private Double balance;

    public Double getBalance() {
        return balance;
    }

    /**
     * A null balance is replaced by zero in the field itself before formatting, so getBalance
     * returns 0.0 rather than null after this call.
     */
    public String getBalanceStr() {
        if (balance == null) {
            balance = new Double(0);
        }
        return MiscUtil.formatMoney(balance, true);
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }
}
