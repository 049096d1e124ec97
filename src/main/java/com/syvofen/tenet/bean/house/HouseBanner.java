/*
 * Holds one banner picture's link and picture address as plain text fields.
 */
package com.syvofen.tenet.bean.house;

import java.io.Serializable;

/**
 * 首页轮播图: one picture of the main banner and the page it links to.
 */
public class HouseBanner implements Serializable {
    /**
     * href: "",        //详情链接
     * picUrl: "",      //轮播图片
     */
    private String href;
    private String picUrl;

    /**
     * The link lives in href here, unlike HouseAdvertising's link field, so the JSON must use that
     * key.
     */
    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
