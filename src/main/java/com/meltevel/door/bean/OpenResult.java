/*
 * Serializable bean with a getter and setter per field and no logic. A fresh instance has a null
 * seq and null channel names and both flags at 0, so an unanswered channel reads like a refusal.
 */
package com.meltevel.door.bean;

import java.io.Serializable;

/**
 * The answers received for one open command (one sequence number), by channel: the flags are 1
 * for an open, 0 for a refusal. The open fields name the channel that answered ("NET", "BLE").
 */
public class OpenResult implements Serializable {

    /**
     * Fixed so serialized instances still read back after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    private String seq;
    private String netOpen;
    private int netFlag;
    private String bleOpen;
    private int bleFlag;

    public OpenResult() {
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getNetOpen() {
        return netOpen;
    }

    public void setNetOpen(String netOpen) {
        this.netOpen = netOpen;
    }

    public int getNetFlag() {
        return netFlag;
    }

    public void setNetFlag(int netFlag) {
        this.netFlag = netFlag;
    }

    public String getBleOpen() {
        return bleOpen;
    }

    public void setBleOpen(String bleOpen) {
        this.bleOpen = bleOpen;
    }

    public int getBleFlag() {
        return bleFlag;
    }

    public void setBleFlag(int bleFlag) {
        this.bleFlag = bleFlag;
    }
}
