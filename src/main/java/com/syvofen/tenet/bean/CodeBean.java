/*
 * Reply carrying one houseCode inside a nested Data, along with msg and ecode. Its toString labels
 * itself "CommonBean", so log lines show that name.
 */
package com.syvofen.tenet.bean;

public class CodeBean {

    public String msg;
    public String ecode;
    public Data data;

    /**
     * Non-static inner class, so each Data needs an enclosing CodeBean instance to be created.
     */
    public class Data {
        public String houseCode;

        @Override
        public String toString() {
            return "Data{" +
                    "houseCode='" + houseCode + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "CommonBean{" +
                "msg='" + msg + '\'' +
                ", ecode='" + ecode + '\'' +
                ", data=" + data +
                '}';
    }
}
