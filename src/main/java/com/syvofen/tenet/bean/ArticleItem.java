/*
 * Plain holder of an item name and an Integer count, set in the constructor and changed through
 * setters.
 */
package com.syvofen.tenet.bean;

/**
 * One item of an items-release request: its name and how many. Sent as an element of the
 * "items" array. count may be null while the user has cleared the field.
 */
public class ArticleItem {
    private String  name;
    /**
     * Boxed so it can be null; unboxing a null count throws NullPointerException, so check it
     * before any arithmetic.
     */
    private Integer count;

    public ArticleItem(String name, Integer count) {
        this.name = name;
        this.count = count;
    }

    public Integer getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }
}
