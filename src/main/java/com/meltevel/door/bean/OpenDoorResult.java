/*
 * Immutable pair: both fields are final and set only by the constructor, which stores whatever it
 * is given, null included.
 */
package com.meltevel.door.bean;

/**
 * The result of opening the door with the given BLE MAC (empty when unknown).
 */
public class OpenDoorResult {
    private final String bleMac;
    private final OpenDoorStatus openStatus;

    public OpenDoorResult(String bleMac, OpenDoorStatus openStatus) {
        this.bleMac = bleMac;
        this.openStatus = openStatus;
    }

    public String getBleMac() {
        return bleMac;
    }

    public OpenDoorStatus getOpenStatus() {
        return openStatus;
    }
}
