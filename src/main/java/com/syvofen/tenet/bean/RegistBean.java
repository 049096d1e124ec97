/*
 * Both fields stay null until filled; compare ecode as text.
 */
package com.syvofen.tenet.bean;

/**
 * Reply of register, resetPassword and updatePassword: ecode "0" is success, msg the server's text.
 */
public class RegistBean {

    public String msg;
    public String ecode;
}
