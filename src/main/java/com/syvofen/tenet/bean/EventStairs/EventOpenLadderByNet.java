/*
 * Mirrors EventOpenLadder field for field, but tags each event with an OpenLadderTypeByNet stage
 * instead of an OpenLadderType. The one-argument constructor sets only the stage, the String form
 * adds the open way and reSeq, the single Object form fills mResult, and the two-Object form fills
 * mResult1 and mResult2. Whatever a constructor leaves out stays null, or 0 for reSeq, so the
 * getter to read depends on which constructor built the event.
 */
package com.syvofen.tenet.bean.EventStairs;

//开梯事件封装
public class EventOpenLadderByNet {
    public static String TAG = EventOpenLadder.class.getName();

    private OpenLadderTypeByNet mOpenLadderTypeByNet;
    private String mOpenWay;//开梯方式
    private int reSeq;

    public OpenLadderTypeByNet getEvent() {
        return mOpenLadderTypeByNet;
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

    /**
     * These are declared after the getters that read them, which Java allows; all three start
     * null.
     */
    private Object mResult;
    private Object mResult1;
    private Object mResult2;

    public String getmOpenWay() {
        return mOpenWay;
    }

    public void setReSeq(int reSeq) {

        this.reSeq = reSeq;
    }

    public void setmOpenWay(String mOpenWay) {
        this.mOpenWay = mOpenWay;
    }

    @Override
    public String toString() {
        return "EventOpenLadderByNet{" +
                "mOpenLadderTypeByNet=" + mOpenLadderTypeByNet +
                ", mOpenWay='" + mOpenWay + '\'' +
                ", reSeq=" + reSeq +
                ", mResult=" + mResult +
                ", mResult1=" + mResult1 +
                ", mResult2=" + mResult2 +
                '}';
    }

    public EventOpenLadderByNet(OpenLadderTypeByNet type) {
        this.mOpenLadderTypeByNet = type;
    }

    public EventOpenLadderByNet(OpenLadderTypeByNet type, String openWay, int reSeq) {
        this.mOpenLadderTypeByNet = type;
        this.mOpenWay = openWay;
        this.reSeq = reSeq;
    }

    public EventOpenLadderByNet(OpenLadderTypeByNet result, Object o) {
        this.mOpenLadderTypeByNet = result;
        mResult = o;
    }


    public EventOpenLadderByNet(OpenLadderTypeByNet openLadderJurisdiction, Object result, Object msg) {
        this.mOpenLadderTypeByNet = openLadderJurisdiction;
        mResult1 = result;
        mResult2 = msg;
    }
}
