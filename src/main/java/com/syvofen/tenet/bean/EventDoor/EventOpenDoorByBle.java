/*
 * Has the same shape as EventOpenDoor but is tagged with OpenDoorTypeByBle: a type plus either an
 * open way and sequence number or up to three untyped payloads. All are fixed at construction,
 * with no setters.
 */
package com.syvofen.tenet.bean.EventDoor;

public class EventOpenDoorByBle {
    public static String TAG = EventOpenDoorByBle.class.getName();
    private OpenDoorTypeByBle mOpenDoorTypeByBle;
    private String            mOpenWay;
    private int               reSeq;
    private Object            mResult;
    private Object            mResult1;
    private Object            mResult2;
    public EventOpenDoorByBle(OpenDoorTypeByBle event){
      this.mOpenDoorTypeByBle = event;
    }

    public OpenDoorTypeByBle getEvent() {
        return mOpenDoorTypeByBle;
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

    /**
     * Prints every field, so slots the chosen constructor did not fill appear as null and an unset
     * reSeq appears as 0.
     */
    @Override
    public String toString() {
        return "EventOpenDoorByBle{" +
                "mOpenDoorTypeByBle=" + mOpenDoorTypeByBle +
                ", mOpenWay='" + mOpenWay + '\'' +
                ", reSeq=" + reSeq +
                ", mResult=" + mResult +
                ", mResult1=" + mResult1 +
                ", mResult2=" + mResult2 +
                '}';
    }

    /**
     * Leaves all three payload slots null; only the type, the open way and the sequence number are
     * set.
     */
    public EventOpenDoorByBle(OpenDoorTypeByBle event, String openWay, int reS) {
        this.mOpenDoorTypeByBle = event;
        this.mOpenWay = openWay;
        this.reSeq = reS;
    }

    public EventOpenDoorByBle(OpenDoorTypeByBle event, Object result) {
        this.mOpenDoorTypeByBle = event;
        this.mResult = result;
    }

    /**
     * Sets mResult1 and mResult2 only, so getResult stays null, mOpenWay stays null and reSeq
     * stays 0.
     */
    public EventOpenDoorByBle(OpenDoorTypeByBle event, Object result1, Object result2) {
        this.mOpenDoorTypeByBle = event;
        this.mResult1  =result1;
        this.mResult2  =result2;
    }

}
