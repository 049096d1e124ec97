/*
 * One room as id and name. burId is a long here, while NewHouseBean.House keeps burId as a String,
 * so the two need conversion.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;

/**
 * 房屋: a room of the room list of a building.
 */
public class RoomBean implements Serializable {
    private long burId;//房屋id
    private String burName;//房屋名称

    public long getBurId() {
        return burId;
    }

    public void setBurId(long burId) {
        this.burId = burId;
    }

    public String getBurName() {
        return burName;
    }

    public void setBurName(String burName) {
        this.burName = burName;
    }
}
