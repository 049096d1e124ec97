/*
 * A plain mutable cell for a floor grid; unlike the floor and unit beans it is not Serializable.
 */
package com.syvofen.tenet.bean;

/**
 * One cell of a lift channel's floor grid: the floor label and whether it is the chosen one.
 */
public class StairsResponseGrideBean {
    private String  floor;
    /**
     * False by default, so a new cell starts unchosen until setSelected(true) is called.
     */
    private boolean selected;

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
