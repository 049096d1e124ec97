/*
 * ecode is text, so compare it with "0" by equals. msg has no getter and is read directly.
 */
package com.syvofen.tenet.bean;

/**
 * Bare reply envelope {"ecode", "msg"} read with Gson; ecode "0" means success.
 */
public class ReturnBean {

    public String ecode;
    public String msg;

    public String getEcode() {
        return ecode;
    }
}
