/*
 * punitId is a String here while PunitBean keeps a long, so passing it between them needs parsing,
 * for example "12" to 12L.
 */
package com.syvofen.tenet.bean;

/**
 * Reply of getPunitInfoByRuid: the punit (property unit) the user is currently in.
 */
public class PunitSimpleInfo {

    private String punitId;
    private String punitName;

    public String getPunitId() {
        return punitId;
    }

    public void setPunitId(String punitId) {
        this.punitId = punitId;
    }

    public String getPunitName() {
        return punitName;
    }

    public void setPunitName(String punitName) {
        this.punitName = punitName;
    }
}
