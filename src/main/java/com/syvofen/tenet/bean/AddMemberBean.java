/*
 * Holds the reply to an add-member request as public fields: msg, ecode and a nested Data.
 * toString includes Data's own text, or prints "data=null" when Data is unset.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;

public class AddMemberBean implements Serializable {

    public String msg;
    public String ecode;
    public Data data;

    /**
     * Non-static inner class, so each Data instance carries a hidden reference to an enclosing
     * AddMemberBean, and serializing a Data writes that reference out with it.
     */
    public class Data implements Serializable {
        public String peopleId;
        public String isReg;

        @Override
        public String toString() {
            return "Data{" +
                    "isReg='" + isReg + '\'' +
                    ", peopleId='" + peopleId + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "AddMemberBean{" +
                "msg='" + msg + '\'' +
                ", ecode='" + ecode + '\'' +
                ", data=" + data +
                '}';
    }
}
