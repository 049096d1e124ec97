/*
 * Describes one prepayment record as a bean: amounts, months advanced and given, pay and recharge
 * times, and coded fields for charge type, pay type, pay way and state. getPayTypeStr and
 * getPayWayStr turn their codes into fixed display labels. getTorleLixChargeType converts
 * chargeType through TorleLixChargeType.fromValue, and isPayed reads state.
 */
package com.syvofen.tenet.bean.property;

import com.syvofen.tenet.em.torlelix.TorleLixChargeType;

/**
 * 预存记录
 */
public class PrepayRecord {
    /**
     * 提前月数
     */
    private int  advanceMonth;
    /**
     * 预存类型
     */
    private int  chargeType;
    /**
     * 赠送月数
     */
    private int  giftMonth;
    private double money;
    private long payDate;
    /**
     * 支付金额
     */
    private double payMoney;
    /**
     * 缴费类型 0 现金；1 微信；2 支付宝
     */
    private int payType;
    /**
     * 缴费方式 0 管理处；1 示例物业APP；2 结转预收
     */
    private int    payWay;
    private long   rechargeDate;

    /**
     * 缴费状态 1 已支付
     */
    private int state;

    public int getAdvanceMonth() {
        return advanceMonth;
    }

    public int getChargeType() {
        return chargeType;
    }

    public int getGiftMonth() {
        return giftMonth;
    }

    public double getMoney() {
        return money;
    }

    public long getPayDate() {
        return payDate;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public int getPayType() {
        return payType;
    }

    /**
     * Codes 0, 1 and 2 map to the labels in the payType field's comment; any other code gives the
     * empty string rather than an error.
     */
    public String getPayTypeStr() {
        switch (payType) {
            case 0:
                return "现金";
            case 1:
                return "微信";
            case 2:
                return "支付宝";
            default:
                return "";
        }
    }

    public int getPayWay() {
        return payWay;
    }

    /**
     * Same scheme as getPayTypeStr, for the three payWay codes; unknown codes give the empty
     * string.
     */
    public String getPayWayStr() {
        switch (payWay) {
            case 0:
                return "管理处";
            case 1:
                return "示例物业APP";
            case 2:
                return "结转预收";
            default:
                return "";
        }
    }

    public TorleLixChargeType getTorleLixChargeType() {
        // Unknown chargeType codes behave as TorleLixChargeType.fromValue decides.
        return TorleLixChargeType.fromValue(chargeType);
    }

    public long getRechargeDate() {
        return rechargeDate;
    }

    public int getState() {
        return state;
    }

    /**
     * 是否支付
     */
    public boolean isPayed() {
        // Only state 1 is treated as paid; every other code, including the default 0, gives false.
        return state == 1;
    }

    public void setAdvanceMonth(int advanceMonth) {
        this.advanceMonth = advanceMonth;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public void setGiftMonth(int giftMonth) {
        this.giftMonth = giftMonth;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPayDate(long payDate) {
        this.payDate = payDate;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public void setRechargeDate(long rechargeDate) {
        this.rechargeDate = rechargeDate;
    }

    public void setState(int state) {
        this.state = state;
    }
}
