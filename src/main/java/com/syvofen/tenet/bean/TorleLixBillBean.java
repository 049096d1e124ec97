/*
 * Maps the bill-list reply onto public fields; data holds the nested Bill subtype.
 */
package com.syvofen.tenet.bean;

import java.util.List;

/**
 * Reply of getPunitBillListNew and getPunitBillOnlinePayList: the envelope and its bills.
 */
public class TorleLixBillBean {

    public String msg;
    public String ecode;//0：成功
    /**
     * Null when the reply omits data; read ecode first.
     */
    public List<Bill> data;

    /**
     * One bill of the list; it carries the same fields as {@link com.syvofen.tenet.bean.Bill}.
     */
    public static class Bill extends com.syvofen.tenet.bean.Bill {
    }
}
