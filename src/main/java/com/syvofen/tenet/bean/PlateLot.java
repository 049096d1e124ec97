/*
 * placeName, area and name are public for display, while plate, placeId and the position are read
 * through getters. placeId is the key used to find this lot's floor among the reply's places and
 * passables.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;

/**
 * A parking lot where the searched plate was found: floor, area and number, and its position in
 * pixels of the floor plan.
 */
public class PlateLot implements Serializable {
    public String placeName;//楼层名称
    public String area;//区域
    public String name;//车位号
    private String plate;//车牌号码
    private long placeId;//楼层id
    private int x;
    private int y;

    public String getPlate() {
        return plate;
    }

    public long getPlaceId() {
        return placeId;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
