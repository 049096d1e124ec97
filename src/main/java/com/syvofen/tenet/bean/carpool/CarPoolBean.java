/*
 * Holds a carpool list response made of msg, ecode and a list of Body entries, each a set of
 * Strings such as cardPoolId, cpName and plateNums.
 */
package com.syvofen.tenet.bean.carpool;

import java.util.List;

public class CarPoolBean {

    public String msg;
    public String ecode;
    public List<Body> data;

    /**
     * This is a non-static inner class, so each Body holds a reference to its enclosing
     * CarPoolBean and cannot be created without one.
     */
    public class Body {

        public String plateNums;
        public String unitName;
        public String cardPoolId;
        public String cpName;
        public String cpNum;
        public String punitId;
        /**
         * Kept as text, not a boolean, so callers compare the string.
         */
        public String isCardPool;
        public String carNum;

        @Override
        public String toString() {
            return "Body{" +
                    "plateNums='" + plateNums + '\'' +
                    ", unitName='" + unitName + '\'' +
                    ", cardPoolId='" + cardPoolId + '\'' +
                    ", cpName='" + cpName + '\'' +
                    ", cpNum='" + cpNum + '\'' +
                    ", punitId='" + punitId + '\'' +
                    ", isCardPool='" + isCardPool + '\'' +
                    ", carNum='" + carNum + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "CarPoolBean{" +
                "msg='" + msg + '\'' +
                ", ecode='" + ecode + '\'' +
                ", data=" + data +
                '}';
    }
}
