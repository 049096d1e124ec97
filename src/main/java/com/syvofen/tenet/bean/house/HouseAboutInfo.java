/*
 * Holds the estate's about-section data as four independent text fields with getters and setters;
 * nothing is checked or derived here.
 */
package com.syvofen.tenet.bean.house;

import java.io.Serializable;

/**
 * 小区简介 (the "about" section of getPunitCommonInfo): the estate's name, background image, logo
 * and the page its card opens.
 */
public class HouseAboutInfo implements Serializable {

    private String name;
    /**
     * Kept as text; loading the picture is left to the caller.
     */
    private String bgImg;
    private String logo;
    /**
     * May be null; opening it is left to the caller.
     */
    private String link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
