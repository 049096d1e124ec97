/*
 * Carries a door event: an OpenDoorType tag with either an open-way string and sequence number or
 * up to three untyped payloads. One of four constructors sets these once, and getters read them.
 */
package com.syvofen.tenet.bean.EventDoor;

public class EventOpenDoor {
    public static String TAG = EventOpenDoor.class.getName();
    private OpenDoorType mOpenDoorType;
    private String      mOpenWay;
    /**
     * Stays 0 unless the open-way constructor sets it.
     */
    private int         reSeq;
    private Object      mResult;
    private Object      mResult1;
    private Object      mResult2;
    public EventOpenDoor(OpenDoorType event){
      this.mOpenDoorType = event;
    }

    public OpenDoorType getEvent() {
        return mOpenDoorType;
    }

    public int getReSeq() {
        return reSeq;
    }

    public Object getResult() {
        return mResult;
    }

    public Object getResult1() {
        return mResult1;
    }

    public Object getResult2() {
        return mResult2;
    }

    public String getmOpenWay() {
        return mOpenWay;
    }

    @Override
    public String toString() {
        return "EventOpenDoor{" +
                "mOpenDoorType=" + mOpenDoorType +
                ", mResult=" + mResult +
                ", mResult1=" + mResult1 +
                ", mResult2=" + mResult2 +
                '}';
    }

    public EventOpenDoor(OpenDoorType event, String openWay, int reS) {
        this.mOpenDoorType = event;
        this.mOpenWay = openWay;
        this.reSeq = reS;
    }

    /**
     * Sets only mResult, so mResult1, mResult2 and mOpenWay stay null and reSeq stays 0.
     */
    public EventOpenDoor(OpenDoorType event, Object result) {
        this.mOpenDoorType = event;
        this.mResult = result;
    }

    /**
     * Sets only mResult1 and mResult2, so getResult returns null for events built this way.
     */
    public EventOpenDoor(OpenDoorType event, Object result1, Object result2) {
        this.mOpenDoorType = event;
        this.mResult1  =result1;
        this.mResult2  =result2;
    }

}
