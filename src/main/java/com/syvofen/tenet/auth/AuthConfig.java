/*
 * Permission set for the current user: a list of parent items, an all-access flag, and a map from
 * item name to parent item that is built from the list. hasPermission grants everything when the
 * flag is 1. Otherwise it builds the map on first use, looks up the constant's parent mark, and
 * for child-level constants also looks up the child mark inside that parent.
 */
package com.syvofen.tenet.auth;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthConfig implements Serializable {

    private List<AuthParentItem> authList;

    private int isAllAuth;

    private Map<String, AuthParentItem> authMap;

    public List<AuthParentItem> getAuthList() {
        return authList;
    }

    public Map<String, AuthParentItem> getAuthMap() {
        return authMap;
    }

    public int getIsAllAuth() {
        return isAllAuth;
    }

    public boolean hasPermission(AuthConstant val) {
        if (val == null) {
            return false;
        }
        // Example: with isAllAuth 1, any non-null constant passes; with 0, OpenDoor passes only if
        // authList holds a parent named "A".
        if (isAllAuth()) {
            return true;
        }
        if (authMap == null) {
            injectMap();
        }
        AuthParentItem parentItem = authMap.get(val.getParentAuthMark());
        if (parentItem == null) {
            return false;
        }
        if (val.isParent()) {
            return true;
        }
        AuthChildItem childItem = AuthChildItem.getOfName(parentItem.getItem(), val.getChildAuthMark());
        return childItem != null;
    }

    /**
     * Rebuilds the map from authList on each call; a null or empty list leaves an empty map, and
     * when names repeat the later item wins.
     */
    public void injectMap() {
        if (authMap == null) {
            authMap = new HashMap<>();
        } else {
            authMap.clear();
        }
        if (authList == null || authList.isEmpty()) {
            return;
        }
        for (AuthParentItem item : authList) {
            authMap.put(item.getName(), item);
        }
    }

    public boolean isAllAuth() {
        return isAllAuth == 1;
    }

    public void setAuthList(List<AuthParentItem> authList) {
        this.authList = authList;
    }

    public void setAuthMap(Map<String, AuthParentItem> authMap) {
        this.authMap = authMap;
    }

    public void setIsAllAuth(int isAllAuth) {
        this.isAllAuth = isAllAuth;
    }
}
