/*
 * An immutable event: the constructor fixes both values and there are no setters. type is only
 * passed through here; nothing in this class reads it.
 */
package com.syvofen.tenet.bean;

/**
 * EventBus event of the province dialog: the chosen plate province abbreviation.
 */
public class PlateInfo {
    private String plateCity;//车牌省份简称
    private int type;

    public PlateInfo(String plateCity, int type) {
        this.plateCity = plateCity;
        this.type = type;
    }

    public String getPlateCity() {
        return plateCity;
    }

    public int getType() {
        return type;
    }
}
