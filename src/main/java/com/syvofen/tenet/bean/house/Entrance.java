/*
 * Holds one entrance's id and name as plain fields.
 */
package com.syvofen.tenet.bean.house;

import java.io.Serializable;

/**
 * 单元: an entrance of a building, as served by getBUnitEntranceList.
 */
public class Entrance implements Serializable {
    /**
     * A long, so ids beyond the int range still fit; 0 when absent.
     */
    private long id;//单元id
    private String bueName;//单元名称

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBueName() {
        return bueName;
    }

    public void setBueName(String bueName) {
        this.bueName = bueName;
    }
}
