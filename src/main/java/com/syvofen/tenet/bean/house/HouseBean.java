/*
 * Holds one of the user's houses. The numeric flag fields keep the raw codes, and openHouseCode
 * and isMaster turn two of them into booleans. A fixed serialVersionUID keeps serialized copies
 * readable across builds whose fields stay compatible.
 */
package com.syvofen.tenet.bean.house;

import java.io.Serializable;

/**
 * 我的房屋（接口返回，本地存于 HOUSE_BEAN 表）
 */
public class HouseBean implements Serializable {
    /**
     * Changing this number makes serialized copies written earlier fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 42L;
    private long punitId;//小区id
    private String punitName;//小区名
    private long burId;//房间id
    private String hinfo;//房屋信息
    private long buId;//楼栋id
    private String addr;//地址
    private String num;
    private String houseCode;//家庭密码
    /**
     * A plain boolean; its getter is getIsSee, not isSee.
     */
    private boolean isSee;
    private int isOpenHouseCode;//是否开通家庭密码 1开通
    private int type;//1户主
    private String burCode;
    private String publicCode;
    /**
     * Kept as the raw int; no helper turns it into a boolean, so callers compare the number
     * themselves.
     */
    private int isCanAddPeople;

    /**
     * Takes all fourteen fields in declaration order. Several neighbours share a type (three
     * longs, many Strings), so swapping two arguments still compiles; match each argument by
     * position.
     */
    public HouseBean(long punitId, String punitName, long burId, String hinfo, long buId, String addr, String num,
                     String houseCode, boolean isSee, int isOpenHouseCode, int type, String burCode,
                     String publicCode, int isCanAddPeople) {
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
        this.burCode = burCode;
        this.publicCode = publicCode;
        this.isCanAddPeople = isCanAddPeople;
    }

    /**
     * Leaves numbers 0, flags false and texts null until the setters run.
     */
    public HouseBean() {
    }

    /**
     * 是否开通了家庭密码
     */
    public boolean openHouseCode() {
        // Only 1 counts: 0, 2 or any other value gives false.
        return isOpenHouseCode == 1;
    }

    /**
     * 是否户主
     */
    public boolean isMaster() {
        // Only type 1 counts; every other value, including 0 when unset, gives false.
        return type == 1;
    }

    public String getAddr() {
        return addr;
    }

    public long getBuId() {
        return buId;
    }

    public String getBurCode() {
        return burCode;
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

    public int getIsCanAddPeople() {
        return isCanAddPeople;
    }

    /**
     * Returns the raw code; openHouseCode gives the boolean form.
     */
    public int getIsOpenHouseCode() {
        return isOpenHouseCode;
    }

    public boolean getIsSee() {
        return isSee;
    }

    public String getNum() {
        return num;
    }

    public String getPublicCode() {
        return publicCode;
    }

    public long getPunitId() {
        return punitId;
    }

    public String getPunitName() {
        return punitName;
    }

    /**
     * Returns the raw code; isMaster gives the boolean form.
     */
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

    public void setPunitId(long punitId) {
        this.punitId = punitId;
    }

    public void setPunitName(String punitName) {
        this.punitName = punitName;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setIsSee(boolean isSee) {
        this.isSee = isSee;
    }

    public void setIsOpenHouseCode(int isOpenHouseCode) {
        this.isOpenHouseCode = isOpenHouseCode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBurCode(String burCode) {
        this.burCode = burCode;
    }

    public void setPublicCode(String publicCode) {
        this.publicCode = publicCode;
    }

    public void setIsCanAddPeople(int isCanAddPeople) {
        this.isCanAddPeople = isCanAddPeople;
    }
}
