/*
 * Models a prepayment offer screen as a serializable bean: a summary Info with arrears and an
 * availability flag, plus a list of recharge Templates. Each Template is either month-based or
 * amount-based, depending on reChargeType. The display getters getTitle, getLabel, getInfo and
 * getPayMoneyStr branch on that mode through isMonthReChargeType. getInfo joins title and label,
 * and getPayMoneyStr picks which amount to show.
 */
package com.syvofen.tenet.bean.property;

import app.util.MiscUtil;

import java.io.Serializable;
import java.util.List;

public class PrepayChargeInfo implements Serializable {
    private Info baseMap;
    private List<Template> templateList;

    public Info getBaseMap() {
        return baseMap;
    }

    public List<Template> getTemplateList() {
        return templateList;
    }

    public void setBaseMap(Info baseMap) {
        this.baseMap = baseMap;
    }

    public void setTemplateList(List<Template> templateList) {
        this.templateList = templateList;
    }

    /**
     * Summary block of the offer: whether prepayment can be used and how much is still unpaid.
     */
    public static class Info implements Serializable {
        private int isCanUse;
        private double noPayMoney;

        public int getIsCanUse() {
            return isCanUse;
        }

        public double getNoPayMoney() {
            return noPayMoney;
        }

        /**
         * Any positive unpaid amount counts as arrears; zero or a negative value gives false.
         */
        public boolean isArrears() {
            return noPayMoney > 0;
        }

        /**
         * Only the code 1 enables use; any other value gives false.
         */
        public boolean isCanUse() {
            return isCanUse == 1;
        }

        public void setIsCanUse(int isCanUse) {
            this.isCanUse = isCanUse;
        }

        public void setNoPayMoney(double noPayMoney) {
            this.noPayMoney = noPayMoney;
        }
    }

    /**
     * One selectable recharge option; its display strings are built on demand from the raw fields
     * and are never stored.
     */
    public static class Template implements Serializable {
        private double discount;
        private String discountStr;
        private int    discountType;
        private int    giveMonCount;
        private int    id;
        private double payMoney;
        private int    reChargeMonCount;
        private double reChargeMoney;
        private int    reChargeType;
        private String remark;
        private double totleMoney;

        public double getDiscount() {
            return discount;
        }

        public String getDiscountStr() {
            return discountStr;
        }

        public int getDiscountType() {
            return discountType;
        }

        public int getGiveMonCount() {
            return giveMonCount;
        }

        public int getId() {
            return id;
        }

        /**
         * Month-based options join title and label, e.g. 6 months with 2 given gives "6个月送2个月".
         * Amount-based options return only the label, because their title is already the payable
         * amount.
         */
        public String getInfo() {
            if (isMonthReChargeType()) {
                return getTitle() + getLabel();
            }

            return getLabel();
        }

        /**
         * Month-based options show the months given only when giveMonCount is above zero.
         * Amount-based options show the formatted reChargeMoney only when it is above zero. In
         * every other case the label is the empty string.
         */
        public String getLabel() {
            if (isMonthReChargeType() && giveMonCount > 0) {
                return String.format("送%d个月", giveMonCount);
            }

            if (!isMonthReChargeType() && reChargeMoney > 0) {
                // Prefixes the money text formatted by MiscUtil.formatMoney with "原价:"; no format
                // arguments are passed.
                return String.format("原价:" + MiscUtil.formatMoney(reChargeMoney, true));
            }

            return "";
        }

        public double getPayMoney() {
            return payMoney;
        }

        /**
         * Month-based options show totleMoney and amount-based ones show payMoney, so the two
         * modes read different fields for the same price line.
         */
        public String getPayMoneyStr() {
            if (isMonthReChargeType()) {
                return MiscUtil.formatMoney(totleMoney, true);
            } else {
                return MiscUtil.formatMoney(payMoney, true);
            }
        }

        public int getReChargeMonCount() {
            return reChargeMonCount;
        }

        public double getReChargeMoney() {
            return reChargeMoney;
        }

        public int getReChargeType() {
            return reChargeType;
        }

        public String getRemark() {
            return remark;
        }


        /**
         * Month-based options show the month count, e.g. 12 gives "12个月". Amount-based options
         * show payMoney formatted as money.
         */
        public String getTitle() {
            if (isMonthReChargeType()) {
                return String.format("%d个月", reChargeMonCount);
            } else {
                return MiscUtil.formatMoney(payMoney, true);
            }

        }

        public double getTotleMoney() {
            return totleMoney;
        }

        /**
         * 是否按月
         */
        public boolean isMonthReChargeType() {
            // Only 1 selects the month-based mode; every other reChargeType, including the default
            // 0, takes the amount-based branches.
            return reChargeType == 1;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public void setDiscountStr(String discountStr) {
            this.discountStr = discountStr;
        }

        public void setDiscountType(int discountType) {
            this.discountType = discountType;
        }

        public void setGiveMonCount(int giveMonCount) {
            this.giveMonCount = giveMonCount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public void setReChargeMonCount(int reChargeMonCount) {
            this.reChargeMonCount = reChargeMonCount;
        }

        public void setReChargeMoney(double reChargeMoney) {
            this.reChargeMoney = reChargeMoney;
        }

        public void setReChargeType(int reChargeType) {
            this.reChargeType = reChargeType;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTotleMoney(double totleMoney) {
            this.totleMoney = totleMoney;
        }
    }
}
