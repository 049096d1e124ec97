/*
 * Holds one recommended article for the home page: id, link, cover picture, read count, title and
 * a category label. Like the news item, it is Serializable and a MultiItemEntity, so a multi-type
 * list adapter can show it.
 */
package com.syvofen.tenet.bean.house;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 首页推荐
 */

public class HouseRecommend implements Serializable, MultiItemEntity {
    /**
     * id: "",          //新闻id
     * link: "",        //详情链接
     * picUrl: "",      //活动封面
     * readCount: "",   //阅读次数
     * title: "",       //活动标题
     * typeText: "",    //活动分站
     */
    private int id;
    private String link;
    private String picUrl;
    private int readCount;
    private String title;
    /**
     * Category text given by the server as free text rather than as a code.
     */
    private String typeText;

    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    @Override
    public int getItemType() {
        // Always 0, so every recommendation shares one view type. Any other MultiItemEntity that
        // also returns 0 lands in the same layout.
        return 0;
    }
}
