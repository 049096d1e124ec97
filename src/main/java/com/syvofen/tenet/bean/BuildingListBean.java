/*
 * Reply wrapper for a building list. Its public fields are also reached through getters and
 * setters, so both paths change the same state. toString labels itself "HouseListBean", so log
 * lines show that name.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;
import java.util.List;

public class BuildingListBean implements Serializable {

    /**
     * Holds the full class name, com.syvofen.tenet.bean.BuildingListBean.
     */
    public static String TAG = BuildingListBean.class.getName();

    public String msg;//响应消息
    public String ecode;//0：成功  1：失败10001
    public List<BuildingBean> data;//具体数据

    public List<BuildingBean> getData() {
        return data;
    }

    public String getEcode() {
        return ecode;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(List<BuildingBean> data) {
        this.data = data;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "HouseListBean{" +
                "msg='" + msg + '\'' +
                ", ecode='" + ecode + '\'' +
                ", data=" + data +
                '}';
    }
}
