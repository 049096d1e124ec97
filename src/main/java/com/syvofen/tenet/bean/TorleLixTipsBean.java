/*
 * Only the nested types carry data: TorleLix holds the list and each FeeTip describes one house,
 * while the outer class has no members of its own.
 */
package com.syvofen.tenet.bean;

import java.util.List;

/**
 * Unpaid property fees of the user's houses, shown as payment tips.
 */
public class TorleLixTipsBean {

    /**
     * The data of the unpaid-fee reply: one tip per house with an unpaid fee.
     */
    public static class TorleLix {
        /**
         * Null when the reply omits it; an empty list means no house owes a fee.
         */
        private List<FeeTip> punitFee;

        public List<FeeTip> getPunitFee() {
            return punitFee;
        }

        public void setPunitFee(List<FeeTip> punitFee) {
            this.punitFee = punitFee;
        }
    }

    /**
     * The unpaid fee of one house.
     */
    public static class FeeTip {
        private String punitId;//小区id
        private String unitName;//房屋名称
        /**
         * Kept as the text sent, e.g. "120.50", so formatting it or parsing it as a number is left
         * to the caller.
         */
        private String money;//未缴金额

        public String getPunitId() {
            return punitId;
        }

        public void setPunitId(String punitId) {
            this.punitId = punitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
