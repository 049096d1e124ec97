/*
 * Holds one banner picture's id, link and picture address as plain fields.
 */
package com.syvofen.tenet.bean.house;

import java.io.Serializable;

/**
 * 首页物业广告: one picture of the property banner and the page it links to.
 */
public class HouseAdvertising implements Serializable {
    /**
     * id: "",          //广告id
     * link: "",        //详情链接
     * picUrl: "",      //广告图片
     */
    private int id;
    /**
     * Kept as text and may be null or empty; opening it is left to the caller.
     */
    private String link;
    private String picUrl;

    /**
     * An int, so it reads 0 when the reply sends no id.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
