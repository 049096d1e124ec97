/*
 * The lift setup of the user's unit, filled through setters and read by the open flow. An isAdmin
 * of 1 lifts the per-floor limit. The two fee flags decide between a reminder and a forced
 * payment, with remindMsg as the text. Caching by Java serialization only works if every
 * StairsResponseUnitBean in dchList is Serializable too, or writing fails with
 * NotSerializableException.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The lift configuration of the login user's unit (getDoorLcFnum): the lift channels with their
 * floors, whether the user is an admin (1) who may reach every floor, and the fee reminder flags
 * with their message. Cached per unit, so it is Serializable.
 */
public class StairsResponseBean implements Serializable {
    private String                       punitId;
    /**
     * An int flag, 0 when unset, so compare it with 1 rather than treating it as a boolean.
     */
    private int                          isAdmin;
    /**
     * Both fee flags are false until set, so a cached copy without them shows no reminder and does
     * not force payment.
     */
    private boolean                      tipPayFee;
    private boolean                      forcePayFee;
    private String                       remindMsg;
    /**
     * Null until set, so check it before iterating; an empty list and a missing one differ.
     */
    private List<StairsResponseUnitBean> dchList;

    public void setPunitId(String punitId) {
        this.punitId = punitId;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public boolean isTipPayFee() {
        return tipPayFee;
    }

    public void setTipPayFee(boolean tipPayFee) {
        this.tipPayFee = tipPayFee;
    }

    public boolean isForcePayFee() {
        return forcePayFee;
    }

    public void setForcePayFee(boolean forcePayFee) {
        this.forcePayFee = forcePayFee;
    }

    public String getRemindMsg() {
        return remindMsg;
    }

    public void setRemindMsg(String remindMsg) {
        this.remindMsg = remindMsg;
    }

    public List<StairsResponseUnitBean> getDchList() {
        return dchList;
    }

    public void setDchList(List<StairsResponseUnitBean> dchList) {
        this.dchList = dchList;
    }
}
