/*
 * Envelope of the month-card query with public fields and no accessors; data stays null unless the
 * reply fills it, so check ecode first.
 */
package com.syvofen.tenet.bean;

/**
 * Reply of the month-card query of one plate number.
 */
public class MonthCar {

    public String msg;
    public String ecode;//0：成功
    public Data data;

    public static class Data {
        public String cardTypeId;//卡类型id
        public String cardPoolId;//卡池id
        public String punitId;//小区id, set by the caller from the query
    }
}
