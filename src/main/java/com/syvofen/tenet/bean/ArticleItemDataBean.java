/*
 * Serializable name and count pair whose count is kept as text, unlike the Integer count of
 * ArticleItem.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;

/**
 * One item of an article (goods) pass: its name and how many.
 */
public class ArticleItemDataBean implements Serializable {
    private String name;//物品名称
    /**
     * Any conversion to a number has to handle null and non-numeric text.
     */
    private String count;//物品数量

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    @Override
    public String toString() {
        // Both values are quoted, and a null value shows as 'null'.
        return "ArticleItemDataBean{" +
                "name='" + name + '\'' +
                ", count='" + count + '\'' +
                '}';
    }
}
