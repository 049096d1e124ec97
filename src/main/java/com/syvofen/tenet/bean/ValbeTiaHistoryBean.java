/*
 * Holds the order-history reply; orders keep every value as text, and only two of those values
 * have getters.
 */
package com.syvofen.tenet.bean;

import java.util.List;

/**
 * Reply of the parking-fee order history: the envelope and its orders.
 */
public class ValbeTiaHistoryBean {

    public String msg;
    public String ecode;//0：成功
    public List<Order> data;

    /**
     * Returns the list itself, not a copy; null when data was absent.
     */
    public List<Order> getData() {
        return data;
    }

    /**
     * One paid parking order.
     */
    public static class Order {
        public String orderTypeName;//订单类型
        /**
         * Parse it and multiply by 1000 for Java milliseconds, e.g. "60" becomes 60000.
         */
        public String payTime;//支付时间（秒）
        public String unitName;//停车场名称
        public String plateNum;//车牌号码
        public String payTypeName;//支付方式
        public String realPayMoney;//实付金额

        public String getOrderTypeName() {
            return orderTypeName;
        }

        public String getPayTypeName() {
            return payTypeName;
        }
    }
}
