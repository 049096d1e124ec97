/*
 * Car park item with getters only and no setters or constructor arguments, so its private fields
 * must be written directly by whatever builds it. Being Serializable lets it travel as an extra.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;

/**
 * A car park of the find-car list. It is handed to FindCarActivity as a Serializable extra.
 */
public class ParkBean implements Serializable {
    /**
     * A String here, not the long used in PunitBean.
     */
    private String punitId;//停车场（小区）id
    private String punitName;//停车场名称
    private String addr;//地址
    /**
     * A String flag, not a boolean: compare it with "1" by equals.
     */
    private String isVideoGuide;//1：支持视频寻车

    public String getPunitId() {
        return punitId;
    }

    public String getPunitName() {
        return punitName;
    }

    public String getAddr() {
        return addr;
    }

    public String getIsVideoGuide() {
        return isVideoGuide;
    }
}
