/*
 * Envelope of PunitBeanNew items whose fields are public and also have accessors, so both reach
 * the same values. ecode is a String: compare it with "0" by equals, never ==.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户房屋列表 response: msg, ecode and the user's punits.
 */
public class PunitListBean implements Serializable {

    public String msg;//响应消息
    public String ecode;//0：成功  1：失败
    public List<PunitBeanNew> data;//具体数据

    public List<PunitBeanNew> getData() {
        return data;
    }

    public String getEcode() {
        return ecode;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(List<PunitBeanNew> data) {
        this.data = data;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
