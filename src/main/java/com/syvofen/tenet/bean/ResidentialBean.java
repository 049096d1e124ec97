/*
 * One search result row kept as id, name and address. punitId is a long that reads 0 when unset,
 * and the type is Serializable so it can travel as an extra.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;

/**
 * 小区: a residential of the residential search list.
 */
public class ResidentialBean implements Serializable {
    private long punitId;//小区id
    private String punitName;//小区名称
    private String addr;//小区地址

    public long getPunitId() {
        return punitId;
    }

    public void setPunitId(long punitId) {
        this.punitId = punitId;
    }

    public String getPunitName() {
        return punitName;
    }

    public void setPunitName(String punitName) {
        this.punitName = punitName;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }
}
