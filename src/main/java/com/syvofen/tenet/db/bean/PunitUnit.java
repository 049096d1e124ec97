/*
 * Holds one house unit record: punitId and punitName, burId, buId, hinfo, addr, num, houseCode,
 * the isSee flag, isOpenHouseCode and type. It is Serializable. Values are stored only through the
 * eleven-argument constructor or the setters, with no checks or derived values.
 */
package com.syvofen.tenet.db.bean;

import java.io.Serializable;

public class PunitUnit implements Serializable {
    /**
     * Keep this constant unchanged while serialized instances exist, because a different value
     * makes reading them back fail.
     */
    private static final long serialVersionUID = 42L;
    /**
     * The numeric ids are primitive longs, so under the no-arg constructor an unset id reads as 0
     * rather than null.
     */
    private long punitId;
    private String punitName;
    private long burId;
    private String hinfo;
    private long buId;
    private String addr;
    private String num;
    private String houseCode;
    /**
     * isSee is a boolean, while isOpenHouseCode and type are ints that hold whatever codes the
     * caller supplies.
     */
    private boolean isSee;
    private int isOpenHouseCode;
    private int type;

    public PunitUnit(long punitId, String punitName, long burId, String hinfo, long buId, String addr, String num, String houseCode, boolean isSee, int isOpenHouseCode, int type) {
        this.punitId = punitId;
        this.punitName = punitName;
        this.burId = burId;
        this.hinfo = hinfo;
        this.buId = buId;
        this.addr = addr;
        this.num = num;
        this.houseCode = houseCode;
        this.isSee = isSee;
        this.isOpenHouseCode = isOpenHouseCode;
        this.type = type;
    }

    public PunitUnit() {
    }

    public String getAddr() {
        return addr;
    }

    public long getBuId() {
        return buId;
    }

    public long getBurId() {
        return burId;
    }

    public String getHinfo() {
        return hinfo;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public int getIsOpenHouseCode() {
        return isOpenHouseCode;
    }

    /**
     * The accessor uses a get prefix for a boolean field, matching setIsSee.
     */
    public boolean getIsSee() {
        return isSee;
    }

    public String getNum() {
        return num;
    }

    public long getPunitId() {
        return punitId;
    }

    public String getPunitName() {
        return punitName;
    }

    public int getType() {
        return type;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setBuId(long buId) {
        this.buId = buId;
    }

    public void setBurId(long burId) {
        this.burId = burId;
    }

    public void setHinfo(String hinfo) {
        this.hinfo = hinfo;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public void setIsOpenHouseCode(int isOpenHouseCode) {
        this.isOpenHouseCode = isOpenHouseCode;
    }

    public void setIsSee(boolean isSee) {
        this.isSee = isSee;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPunitId(long punitId) {
        this.punitId = punitId;
    }

    public void setPunitName(String punitName) {
        this.punitName = punitName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
