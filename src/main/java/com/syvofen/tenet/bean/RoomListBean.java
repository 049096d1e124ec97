/*
 * Envelope of RoomBean items. Its public fields and accessors share the same values. ecode is
 * text, so "0" is matched with equals. data stays null until filled, so guard it before iterating.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 房屋列表 response: msg, ecode and the rooms of a building.
 */
public class RoomListBean implements Serializable {

    public String msg;//响应消息
    public String ecode;//0：成功  1：失败
    public List<RoomBean> data;//具体数据

    public List<RoomBean> getData() {
        return data;
    }

    public String getEcode() {
        return ecode;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(List<RoomBean> data) {
        this.data = data;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
