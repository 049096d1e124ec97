/*
 * Holds one elevator record: a table id, a numeric elevator id, the punitId of its community, its
 * name, a Bluetooth MAC and a network control MAC, the controlled floor count and a creation time.
 * The class is Serializable, so instances can be passed or stored in serialized form. toString
 * renders every field, with the string fields in quotes.
 */
package com.syvofen.tenet.db.bean;

import java.io.Serializable;

public class Elevator implements Serializable {
    /**
     * Serialized instances only load back while this value matches, so changing it breaks reading
     * of anything serialized with the old value.
     */
    private static final long serialVersionUID = 42L;

    /**
     * Two ids are kept. dId is a nullable boxed Long, while id is a primitive long that defaults
     * to 0 when the no-arg constructor is used.
     */
    private Long dId;//表的id
    private long id;//电梯数字id
    private String punitId;//小区id
    private String buDcName;//电梯名
    private String bleMac;//电梯蓝牙mac
    private String mac;//电梯网络控制mac
    private int fnum;//受控楼层
    private long createTimes;//创建时间

    public Elevator(Long dId, long id, String punitId, String buDcName, String bleMac, String mac, int fnum, long createTimes) {
        this.dId = dId;
        this.id = id;
        this.punitId = punitId;
        this.buDcName = buDcName;
        this.bleMac = bleMac;
        this.mac = mac;
        this.fnum = fnum;
        this.createTimes = createTimes;
    }

    public Elevator() {
    }

    public String getBleMac() {
        return bleMac;
    }

    public String getBuDcName() {
        return buDcName;
    }

    public long getCreateTimes() {
        return createTimes;
    }

    public Long getDId() {
        return dId;
    }

    public int getFnum() {
        return fnum;
    }

    public long getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public String getPunitId() {
        return punitId;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    public void setBuDcName(String buDcName) {
        this.buDcName = buDcName;
    }

    public void setCreateTimes(long createTimes) {
        this.createTimes = createTimes;
    }

    public void setDId(Long dId) {
        this.dId = dId;
    }

    public void setFnum(int fnum) {
        this.fnum = fnum;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setPunitId(String punitId) {
        this.punitId = punitId;
    }

    @Override
    public String toString() {
        return "Elevator{" +
                "dId=" + dId +
                ", id=" + id +
                ", punitId='" + punitId + '\'' +
                ", buDcName='" + buDcName + '\'' +
                ", bleMac='" + bleMac + '\'' +
                ", mac='" + mac + '\'' +
                ", fnum=" + fnum +
                ", createTimes=" + createTimes +
                '}';
    }
}
