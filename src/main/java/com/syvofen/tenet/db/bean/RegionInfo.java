/*
 * Holds a city's id and name together with a longitude and latitude, read and written through
 * plain getters and setters.
 */
package com.syvofen.tenet.db.bean;

import java.io.Serializable;

/**
 * 城市信息: a city of the city picker (id and name), and the located city with its coordinates.
 * Passed between activities as the "RegionInfo" serializable extra.
 */
public class RegionInfo implements Serializable {
    private String cityId;
    private String name;
    private double lng;
    private double lat;

    /**
     * All fields start unset: the strings are null and both coordinates are 0.0.
     */
    public RegionInfo() {
    }

    /**
     * Only the id and name are set here; lng and lat stay 0.0 until their setters run, so 0.0
     * cannot be told apart from an unset coordinate.
     */
    public RegionInfo(String cityId, String name) {
        this.cityId = cityId;
        this.name = name;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }
}
