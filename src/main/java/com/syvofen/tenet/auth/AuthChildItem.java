/*
 * Serializable holder of one child permission name, with a static lookup that searches a list by
 * name.
 */
package com.syvofen.tenet.auth;

import app.util2.StringUtils2;

import java.io.Serializable;
import java.util.List;

/**
 * A granted child permission; name is its child mark (see AuthConstant).
 */
public class AuthChildItem implements Serializable {

    private String name;

    /**
     * Returns the first item whose name equals childName, or null when there is none (or no list).
     */
    public static AuthChildItem getOfName(List<AuthChildItem> items, String childName) {
        if (items == null) {
            return null;
        }
        // Linear scan in list order, so with duplicate names the earliest one wins; the comparison
        // itself is left to StringUtils2.isEqual.
        for (AuthChildItem item : items) {
            if (StringUtils2.isEqual(item.getName(), childName)) {
                return item;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
