/*
 * Holds one service merchant of the property life section as plain fields, filled through the
 * setters and read back through the getters; being Serializable, a whole instance can be put into
 * an Intent or a Bundle.
 */
package com.syvofen.tenet.bean.house;

import java.io.Serializable;
import java.util.List;

/**
 * 物业生活服务商家（getPLifeList 返回的一项）
 */
public class HouseLife implements Serializable {
    /**
     * Stays 0 when never set, like markCount; every String and the tag list stay null instead.
     */
    private int id;
    private String name;//商家名称
    private String bgImg;//图片
    private String address;//地址
    /**
     * price and salePrice are both free text rather than numbers, so they are shown as given and
     * nothing is computed from them.
     */
    private String price;//促销信息一
    private String salePrice;//促销信息二
    private int markCount;//阅读量
    private String link;//详情地址
    /**
     * Stays null until set, so a reader must check for null before iterating it.
     */
    private List<String> tagList;//标签

    public String getAddress() {
        return address;
    }

    public String getBgImg() {
        return bgImg;
    }

    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public int getMarkCount() {
        return markCount;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getSalePrice() {
        return salePrice;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made to it show in this object.
     */
    public List<String> getTagList() {
        return tagList;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMarkCount(int markCount) {
        this.markCount = markCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }
}
