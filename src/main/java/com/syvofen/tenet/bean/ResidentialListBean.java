/*
 * Envelope of ResidentialBean results. Its public fields and accessors reach the same values.
 * ecode is text, so "0" must be matched with equals. data stays null until filled, so an empty
 * search and a missing list look different.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 小区列表 response: msg, ecode and the residentials found.
 */
public class ResidentialListBean implements Serializable {

    public String msg;//响应消息
    public String ecode;//0：成功  1：失败
    public List<ResidentialBean> data;//具体数据

    public List<ResidentialBean> getData() {
        return data;
    }

    public String getEcode() {
        return ecode;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(List<ResidentialBean> data) {
        this.data = data;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
