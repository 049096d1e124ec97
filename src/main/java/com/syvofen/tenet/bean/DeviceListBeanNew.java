/*
 * Serializable record of one beacon, with setters for every field and getters for all but rssi and
 * count, which only compareTo and toString read. Sorting a list by natural order, as
 * Collections.sort or List.sort with a null comparator do, uses compareTo to rank by count and
 * then by rssi, both descending.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;

/**
 * A Bluetooth beacon of a car park: its MAC, the place (floor) it is bound to and its position on
 * that floor's map. pathX/pathY is the grid cell it snaps to on a planned path, offsetX/offsetY the
 * pixel centre of that cell. count and rssi come from a scan window.
 * The natural order puts the beacon seen most often in the window first, the stronger signal
 * breaking a tie, so the first after sorting is the nearest one.
 */
public class DeviceListBeanNew implements Serializable, Comparable<DeviceListBeanNew> {
    private String mac;
    private long   placeId;
    private int    x;
    private int    y;
    private int    pathX;
    private int    pathY;
    private int    offsetX;
    private int    offsetY;
    /**
     * Signal strength; when counts tie, the larger value ranks first.
     */
    private int    rssi;
    /**
     * Starts at 1 rather than 0 when never set.
     */
    private int    count = 1;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public long getPlaceId() {
        return placeId;
    }

    public void setPlaceId(long placeId) {
        this.placeId = placeId;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getPathX() {
        return pathX;
    }

    public void setPathX(int pathX) {
        this.pathX = pathX;
    }

    public int getPathY() {
        return pathY;
    }

    public void setPathY(int pathY) {
        this.pathY = pathY;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int compareTo(DeviceListBeanNew other) {
        if (count != other.count) {
            // A higher count sorts first: other.count 5 against count 3 gives 2, placing this bean
            // after the other.
            return other.count - count;
        }
        // A stronger signal sorts first: rssi -70 against other.rssi -60 gives 10, so the -60
        // beacon comes first. Equal count and rssi give 0.
        return other.rssi - rssi;
    }

    @Override
    public String toString() {
        // Lists every field, including rssi and count, which have no getters.
        return "DeviceListBeanNew{" +
                "mac='" + mac + '\'' +
                ", placeId=" + placeId +
                ", x=" + x +
                ", y=" + y +
                ", pathX=" + pathX +
                ", pathY=" + pathY +
                ", offsetX=" + offsetX +
                ", offsetY=" + offsetY +
                ", rssi=" + rssi +
                ", count=" + count +
                '}';
    }
}
