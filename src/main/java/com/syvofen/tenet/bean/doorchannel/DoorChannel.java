/*
 * Holds one grantable channel as plain fields with getters and setters.
 */
package com.syvofen.tenet.bean.doorchannel;

import java.io.Serializable;

/**
 * A door channel the user may grant to a visitor (getAuthDoorChannel). existLC marks a channel
 * with a lift, whose floors (fnum, comma separated) are chosen on the floor screen.
 * Serializable because lists of it travel in Intent extras.
 */
public class DoorChannel implements Serializable {
    /**
     * 0 when absent from the reply.
     */
    private int     dchId;
    private String  dcName;
    /**
     * Kept as the raw text, e.g. "2,4"; splitting it is left to the caller.
     */
    private String  fnum;
    /**
     * False by default, so a reply that omits it reads as a channel without a lift.
     */
    private boolean existLC;

    public int getDchId() {
        return dchId;
    }

    public void setDchId(int dchId) {
        this.dchId = dchId;
    }

    public String getDcName() {
        return dcName;
    }

    public void setDcName(String dcName) {
        this.dcName = dcName;
    }

    public String getFnum() {
        return fnum;
    }

    public void setFnum(String fnum) {
        this.fnum = fnum;
    }

    public boolean isExistLC() {
        return existLC;
    }

    public void setExistLC(boolean existLC) {
        this.existLC = existLC;
    }
}
