/*
 * Holds the item list and the pictures of a goods record, with pictures as plain Strings here,
 * unlike the String array in Article and the PicBean list in ArticleBean. toString prints both
 * lists, or "null" for either one when it is unset.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;
import java.util.List;

public class ArticleItemBean implements Serializable {
    private List<ArticleItemDataBean> items;//物品列表
    private List<String> pics;//物品图片

    public List<ArticleItemDataBean> getItems() {
        return items;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setItems(List<ArticleItemDataBean> items) {
        this.items = items;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    @Override
    public String toString() {
        return "ArticleItemBean{" +
                "items=" + items +
                ", pics=" + pics +
                '}';
    }
}
