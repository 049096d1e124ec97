/*
 * Holds one grant as a channel id plus floor text, with getters and setters.
 */
package com.syvofen.tenet.bean.doorchannel;

import java.io.Serializable;

/**
 * One door channel granted to a visitor, with the floor number for channels that have a lift.
 * Sent to the server as an element of the "dchIds" array, so the JSON names are dchId and fnum.
 * Serializable because lists of it travel in Intent extras.
 */
public class DoorChannelAuth implements Serializable {
    private int    dchId;
    private String fnum;

    /**
     * Lets a caller build the object empty before filling it; dchId stays 0 and fnum null.
     */
    public DoorChannelAuth() {
    }

    /**
     * Builds a complete grant in one step, e.g. (12, "3") for channel 12 with floor 3.
     */
    public DoorChannelAuth(int dchId, String fnum) {
        this.dchId = dchId;
        this.fnum = fnum;
    }

    public int getDchId() {
        return dchId;
    }

    public String getFnum() {
        return fnum;
    }

    public void setDchId(int dchId) {
        this.dchId = dchId;
    }

    public void setFnum(String fnum) {
        this.fnum = fnum;
    }
}
