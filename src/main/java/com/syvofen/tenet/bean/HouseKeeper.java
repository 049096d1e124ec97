/*
 * Plain holder of four texts with getters and setters and no logic: duty, houseStr, realName and
 * tel.
 */
package com.syvofen.tenet.bean;

/**
 * One housekeeper from getHouseKeeperList: name, phone, duty text and the houses served.
 */
public class HouseKeeper {
    private String duty;
    /**
     * A single String rather than a list; any splitting is left to the caller.
     */
    private String houseStr;
    private String realName;
    private String tel;

    public String getDuty() {
        return duty;
    }

    public String getHouseStr() {
        return houseStr;
    }

    public String getRealName() {
        return realName;
    }

    public String getTel() {
        return tel;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public void setHouseStr(String houseStr) {
        this.houseStr = houseStr;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
