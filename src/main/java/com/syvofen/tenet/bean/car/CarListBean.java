/*
 * Holds a car list response made of msg, ecode and a list of car entries; toString prints the
 * whole tree by calling each entry's own toString.
 */
package com.syvofen.tenet.bean.car;

import java.util.List;

public class CarListBean {

    public String msg;
    public String ecode;
    public List<Car> data;

    /**
     * This is a non-static inner class, so each instance keeps a reference to an enclosing
     * CarListBean. It is a separate type from the Parcelable com.syvofen.tenet.bean.car.Car
     * despite the shared name.
     */
    public class Car {

        public String id;//车辆id
        public String plateNum;//车牌号码
        public String type;//车辆类型
        public String punitName;
        public String punitId;
        public String unitName;
        public String isIn;//是否在场
        public String unitKey;
        public String payMoney;
        /**
         * beginDate and endDate print without quotes in toString, unlike the other fields.
         */
        public String beginDate;
        public String endDate;

        @Override
        public String toString() {
            return "Car{" +
                    "id='" + id + '\'' +
                    ", plateNum='" + plateNum + '\'' +
                    ", type='" + type + '\'' +
                    ", punitName='" + punitName + '\'' +
                    ", punitId='" + punitId + '\'' +
                    ", unitName='" + unitName + '\'' +
                    ", isIn='" + isIn + '\'' +
                    ", unitKey='" + unitKey + '\'' +
                    ", payMoney='" + payMoney + '\'' +
                    ", beginDate=" + beginDate +
                    ", endDate=" + endDate +
                    '}';
        }
    }

    @Override
    public String toString() {
        // A null data list prints as "null", and an empty one as "[]".
        return "CarListBean{" +
                "msg='" + msg + '\'' +
                ", ecode='" + ecode + '\'' +
                ", data=" + data +
                '}';
    }
}
