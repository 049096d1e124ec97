/*
 * Serializable pair of a parent permission name and its list of AuthChildItem objects.
 */
package com.syvofen.tenet.auth;

import java.io.Serializable;
import java.util.List;

/**
 * A granted top-level permission: name is its parent mark (see AuthConstant), item the child
 * permissions granted under it.
 */
public class AuthParentItem implements Serializable {

    private String name;

    /**
     * Stays null until set; AuthChildItem.getOfName returns null for a null list, so it can take
     * this value directly.
     */
    private List<AuthChildItem> item;

    public String getName() {
        return name;
    }

    public List<AuthChildItem> getItem() {
        return item;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setItem(List<AuthChildItem> item) {
        this.item = item;
    }
}
