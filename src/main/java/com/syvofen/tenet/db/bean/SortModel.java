/*
 * Holds a city id, a city name and the letter the city is sorted under, through getters and
 * setters.
 */
package com.syvofen.tenet.db.bean;

/**
 * A city row of the alphabetical city list: the city and the letter it is sorted under
 * ("A"-"Z", or "#" for anything else).
 */
public class SortModel {
    /**
     * No constructor is declared, so every field is null until its setter runs.
     */
    private String cityId;
    private String name;
    private String sortLetters;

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

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
