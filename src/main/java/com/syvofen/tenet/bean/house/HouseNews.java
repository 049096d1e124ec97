/*
 * Carries one news or activity article for a list: id, title, link, read count, creation time and
 * background image. It implements MultiItemEntity from the BaseRecyclerViewAdapterHelper library
 * so a multi-type adapter can take it, and Serializable so it can be serialized whole.
 */
package com.syvofen.tenet.bean.house;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 房款活动相关
 */

public class HouseNews implements Serializable, MultiItemEntity {

    /**
     * "createDate": 1553843010558, // 创建时间
     * "id": 223, // 活动id
     * "link": "",   // 详情地址
     * "readCount": 4345,  // 访问次数
     * "title": ""    // 文章标题
     */

    private long createDate;
    private int id;
    private String link;
    private int readCount;
    private String title;

    private String bgImg;

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getTitle() {
        return title;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        // Always 0, so every item of this class maps to the same view type in a multi-item
        // adapter.
        return 0;
    }
}
