/*
 * Holds one showcase item's id, title, picture, link and publish time as plain fields.
 */
package com.syvofen.tenet.bean.house;

import java.io.Serializable;

/**
 * 物业风采（getPunitShowList 返回的一项）
 */
public class HouseHonor implements Serializable {
    private int id;
    private String title;
    private String bgImg;
    private String link;//详情地址
    private long createDate;//发布时间（秒）

    public String getBgImg() {
        return bgImg;
    }

    /**
     * Returns seconds; multiply by 1000 before passing the value to java.util.Date, e.g. 5 becomes
     * 5000.
     */
    public long getCreateDate() {
        return createDate;
    }

    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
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

    public void setTitle(String title) {
        this.title = title;
    }
}
