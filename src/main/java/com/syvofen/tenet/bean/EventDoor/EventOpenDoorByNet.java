/*
 * Mirrors EventOpenDoorByBle for the OpenDoorTypeByNet tag, with the same fields and constructors.
 * Every constructor assigns the type, and each one fills a separate group of the remaining fields.
 */
package com.syvofen.tenet.bean.EventDoor;

public class EventOpenDoorByNet {
    public static String TAG = EventOpenDoorByNet.class.getName();
    private OpenDoorTypeByNet mOpenDoorTypeByNet;
    private String              mOpenWay;
    /**
     * Defaults to 0 for every constructor except the one that takes an open way.
     */
    private int                 reSeq;
    private Object              mResult;
    private Object              mResult1;
    private Object              mResult2;
    public EventOpenDoorByNet(OpenDoorTypeByNet event){
      this.mOpenDoorTypeByNet = event;
    }

    public OpenDoorTypeByNet getEvent() {
        return mOpenDoorTypeByNet;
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
     * Lists all fields and wraps the open way in single quotes; for example, type DOOR_OK, way x
     * and sequence 3 print as mOpenDoorTypeByNet=DOOR_OK, mOpenWay='x', reSeq=3 with all three
     * results null.
     */
    @Override
    public String toString() {
        return "EventOpenDoorByNet{" +
                "mOpenDoorTypeByNet=" + mOpenDoorTypeByNet +
                ", mOpenWay='" + mOpenWay + '\'' +
                ", reSeq=" + reSeq +
                ", mResult=" + mResult +
                ", mResult1=" + mResult1 +
                ", mResult2=" + mResult2 +
                '}';
    }

    public EventOpenDoorByNet(OpenDoorTypeByNet event, String openWay, int reS) {
        this.mOpenDoorTypeByNet = event;
        this.mOpenWay = openWay;
        this.reSeq = reS;
    }

    /**
     * Sets mResult alone, so the open way and both numbered slots stay null.
     */
    public EventOpenDoorByNet(OpenDoorTypeByNet event, Object result) {
        this.mOpenDoorTypeByNet = event;
        this.mResult = result;
    }

    public EventOpenDoorByNet(OpenDoorTypeByNet event, Object result1, Object result2) {
        this.mOpenDoorTypeByNet = event;
        this.mResult1  =result1;
        this.mResult2  =result2;
    }

}
