/*
 * Two constants, each carrying the int getVal returns: 1 for OpenDoorSuccess, 0 for Other.
 */
package com.meltevel.door.bean;

/**
 * Outcome of one door opening; the value is what the open log uploads as openStatus.
 */
public enum OpenDoorStatus {
    OpenDoorSuccess(1),
    Other(0);

    private final int val;

    OpenDoorStatus(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }
}
