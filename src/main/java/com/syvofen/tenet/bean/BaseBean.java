/*
 * Generic reply holding msg and ecode, whose data object carries no fields.
 */
package com.syvofen.tenet.bean;

public class BaseBean {

    public String msg;
    public String ecode;
    public Data data;

    /**
     * Static and empty, so printing it gives Object's default text of class name and hash code.
     */
    public static class Data {
    }

    @Override
    public String toString() {
        return "BaseBean{" +
                "msg='" + msg + '\'' +
                ", ecode='" + ecode + '\'' +
                ", data=" + data +
                '}';
    }
}
