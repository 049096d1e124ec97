/*
 * Holds one property notice as Serializable fields. important() turns the int isImportant flag
 * into a boolean. time counts seconds, so it must be multiplied by 1000 before use with
 * millisecond APIs such as java.util.Date.
 */
package com.syvofen.tenet.bean.notice;

import java.io.Serializable;

/**
 * 物业公告（getPUnitNoticeList、首页 notice 返回的一项）
 */
public class Notice implements Serializable {
    private int id;//公告id
    private String title;//标题
    private long time;//发布时间（秒）
    private int readCount;//阅读量
    private String imgUrl;//封面图
    private String detailUrl;//详情地址
    /**
     * Has a setter but no getter; it is read only through important().
     */
    private int isImportant;//是否重要 1重要

    /**
     * 是否重要公告
     */
    public boolean important() {
        // Only the value 1 counts, e.g. setIsImportant(2) or the default 0 both make this return
        // false.
        return isImportant == 1;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getReadCount() {
        return readCount;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsImportant(int isImportant) {
        this.isImportant = isImportant;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
