/*
 * Wraps one int read from the invoice-state reply.
 */
package com.syvofen.tenet.bean;

/**
 * Result of getPunitFeeInvoiceState. A state of 1 means invoicing is available.
 */
public class TorleLixInvoiceState {
    /**
     * Defaults to 0 when absent, which is not 1 and so reads as unavailable.
     */
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
