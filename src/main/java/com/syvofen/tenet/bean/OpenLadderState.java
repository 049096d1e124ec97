/*
 * An immutable event: the constructor sets all four fields once and there are only getters, so one
 * instance can be handed to several receivers without any of them changing what the others see.
 */
package com.syvofen.tenet.bean;

/**
 * Event posted after each elevator open attempt, for the open log upload. deviceType is 1 (this
 * app); openType is 1 for Bluetooth and 2 for network; doorState is the result (1 success,
 * 0 no permission, 4 bad reply, 5 timeout); bleMac names the elevator's Bluetooth device.
 */
public class OpenLadderState {

    private int deviceType;
    private int openType;
    private int doorState;
    private String bleMac;

    /**
     * Arguments are stored as given with no range check, so a doorState outside the listed codes
     * reaches the log unchanged.
     */
    public OpenLadderState(int deviceType, int openType, int doorState, String bleMac) {
        this.deviceType = deviceType;
        this.openType = openType;
        this.doorState = doorState;
        this.bleMac = bleMac;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getOpenType() {
        return openType;
    }

    public int getDoorState() {
        return doorState;
    }

    public String getBleMac() {
        return bleMac;
    }
}
