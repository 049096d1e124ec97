/*
 * A single-field holder for the pay URL; payUrl stays null until set.
 */
package com.syvofen.tenet.bean.property;

/**
 * Result of orderPunitFeeRecharge: the URL of the page that takes the payment.
 */
public class PrepayOrderResult {
    private String payUrl;

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }
}
