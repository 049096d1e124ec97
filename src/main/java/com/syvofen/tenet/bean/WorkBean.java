/*
 * Holds one service entry's display name and icon address, with plain getters and setters.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;

/**
 * 服务类型入口（名称和图标）
 */
public class WorkBean implements Serializable {
    private String name;
    /**
     * Kept as text; loading the image is left to the caller.
     */
    private String iconUrl;

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
