/*
 * Carries the life section of a common-info response: a list of banners and a list of service menu
 * items, each a Serializable nested class. Items come in two kinds. Those filled through the
 * setters carry an image URL in bgImg. Local items built with the four-argument constructor carry
 * a built-in image resource id in imgRes and leave bgImg null.
 */
package com.syvofen.tenet.bean.house;

import java.io.Serializable;
import java.util.List;

/**
 * 物业生活版块（getPunitCommonInfo 的 life）：顶部轮播图和服务菜单
 */
public class HouseLifeInfo implements Serializable {
    /**
     * Both lists stay null until set, so callers check before iterating.
     */
    private List<Banner> bannerList;
    private List<Item> itemList;

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public List<Item> getItemList() {
        return itemList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public void setItemList(List<Item> itemList) {
        this.itemList = itemList;
    }

    /**
     * 轮播图
     */
    public static class Banner implements Serializable {
        private int id;
        private String bgImg;
        private String link;

        public String getBgImg() {
            return bgImg;
        }

        public int getId() {
            return id;
        }

        public String getLink() {
            return link;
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
    }

    /**
     * 服务菜单项；本地项（如“更多”）用内置图片 imgRes
     */
    public static class Item implements Serializable {
        private int id;
        private String name;
        private String bgImg;
        /**
         * localItem and imgRes have no setters, so only the four-argument constructor can set
         * them.
         */
        private boolean localItem;
        private int imgRes;

        /**
         * An Item made here is always non-local, with imgRes 0.
         */
        public Item() {
        }

        /**
         * Builds a local item; bgImg is left null, so its image has to come from imgRes.
         */
        public Item(int id, String name, boolean localItem, int imgRes) {
            this.id = id;
            this.name = name;
            this.localItem = localItem;
            this.imgRes = imgRes;
        }

        public String getBgImg() {
            return bgImg;
        }

        public int getId() {
            return id;
        }

        /**
         * Meaningful only when isLocalItem() is true; it is 0 for every item made by the
         * no-argument constructor.
         */
        public int getImgRes() {
            return imgRes;
        }

        public String getName() {
            return name;
        }

        public boolean isLocalItem() {
            return localItem;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
