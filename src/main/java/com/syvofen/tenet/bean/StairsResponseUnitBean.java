/*
 * Groups a channel's name, its floor text and its controllers. The controller list is held by
 * reference, so the StairsResponseFloorBean objects in it are shared with anyone else who holds
 * that list.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One lift channel of a StairsResponseBean: its name, the floors the user may reach (fnum, comma
 * separated) and its controllers, one per floor group (dlist). type is the row type of the lift
 * list and is set by the screen, not by the server.
 */
public class StairsResponseUnitBean implements Serializable {
    private String                        dchName;
    /**
     * Kept as the raw text, e.g. "3,5,8"; splitting it on commas is left to the caller, and null
     * stays null.
     */
    private String                        fnum;
    /**
     * getDlist returns this list itself, not a copy, so adding to it changes the bean.
     */
    private List<StairsResponseFloorBean> dlist;
    /**
     * An int defaults to 0, so a bean read from the reply has type 0 until the screen sets it.
     */
    private int                           type;

    public String getDchName() {
        return dchName;
    }

    public void setDchName(String dchName) {
        this.dchName = dchName;
    }

    public String getFnum() {
        return fnum;
    }

    public void setFnum(String fnum) {
        this.fnum = fnum;
    }

    public List<StairsResponseFloorBean> getDlist() {
        return dlist;
    }

    public void setDlist(List<StairsResponseFloorBean> dlist) {
        this.dlist = dlist;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
