/*
 * Holds the profile and login credentials of the signed-in user as eighteen String fields, each
 * with a getter and a setter. There is no constructor beyond the default, so every field is null
 * until its setter runs. Setters overwrite without checks, so passing null clears a field. No
 * value is parsed or converted: flags and identifiers stay as text.
 */
package com.syvofen.tenet.bean.account;

//登录用户信息
public class LoginUserInfo {
    private String addr;
    private String alias;
    private String aliasType;
    /**
     * Gender stays raw text; nothing here maps it to a fixed set of values.
     */
    private String gender;
    private String head;
    /**
     * hxpass and hxuser, like ryToken, yzxLoginToken and yzxUserId below, are credential-like
     * strings kept as plain text. toString is not overridden, so concatenating this object prints
     * only the class name and hash, not these values.
     */
    private String hxpass;
    private String hxuser;
    /**
     * Stored as a String rather than a boolean, so callers must compare its text; null here means
     * the value was never set, not false.
     */
    private String isHasHouse;
    private String nickName;
    /**
     * punitId, unitKey and unitName also appear in the car and carpool beans, where they are
     * likewise plain Strings.
     */
    private String punitId;
    private String realName;
    private String ruid;
    private String ryToken;
    private String ucode;
    private String unitKey;
    private String unitName;
    private String yzxLoginToken;
    private String yzxUserId;

    public String getAddr() {
        return addr;
    }

    public String getAlias() {
        return alias;
    }

    public String getAliasType() {
        return aliasType;
    }

    public String getGender() {
        return gender;
    }

    public String getHead() {
        return head;
    }

    public String getHxpass() {
        return hxpass;
    }

    public String getHxuser() {
        return hxuser;
    }

    public String getIsHasHouse() {
        return isHasHouse;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPunitId() {
        return punitId;
    }

    public String getRealName() {
        return realName;
    }

    public String getRuid() {
        return ruid;
    }

    public String getRyToken() {
        return ryToken;
    }

    public String getUcode() {
        return ucode;
    }

    public String getUnitKey() {
        return unitKey;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getYzxLoginToken() {
        return yzxLoginToken;
    }

    public String getYzxUserId() {
        return yzxUserId;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAliasType(String aliasType) {
        this.aliasType = aliasType;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setHxpass(String hxpass) {
        this.hxpass = hxpass;
    }

    public void setHxuser(String hxuser) {
        this.hxuser = hxuser;
    }

    public void setIsHasHouse(String isHasHouse) {
        this.isHasHouse = isHasHouse;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPunitId(String punitId) {
        this.punitId = punitId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRuid(String ruid) {
        this.ruid = ruid;
    }

    public void setRyToken(String ryToken) {
        this.ryToken = ryToken;
    }

    public void setUcode(String ucode) {
        this.ucode = ucode;
    }

    public void setUnitKey(String unitKey) {
        this.unitKey = unitKey;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setYzxLoginToken(String yzxLoginToken) {
        this.yzxLoginToken = yzxLoginToken;
    }

    public void setYzxUserId(String yzxUserId) {
        this.yzxUserId = yzxUserId;
    }
}
