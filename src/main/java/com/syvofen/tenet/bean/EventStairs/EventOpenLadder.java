/*
 * Wraps one OpenLadderType stage of the ladder-opening flow with an optional payload, and the
 * constructor used decides which fields carry data. The one-argument form sets only the stage, the
 * String form adds the open way and reSeq, the single Object form fills mResult, and the
 * two-Object form fills mResult1 and mResult2. Fields a constructor leaves out stay null, or 0 for
 * reSeq, so a receiver must read the getters that match how the event was built.
 */
package com.syvofen.tenet.bean.EventStairs;

/**
 * 开梯事件封装
 */
public class EventOpenLadder {
    private String mOpenWay;//开梯方式
    public static String TAG = EventOpenLadder.class.getName();
    private OpenLadderType mOpenLadderType;//该枚举用于表示开梯过程的状态
    private int reSeq;
    private Object mResult;
    private Object mResult1;
    private Object mResult2;
    public OpenLadderType getEvent() {
        return mOpenLadderType;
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

    public void setReSeq(int reSeq) {

        this.reSeq = reSeq;
    }

    public void setmOpenWay(String mOpenWay) {
        this.mOpenWay = mOpenWay;
    }

    @Override
    public String toString() {
        return "EventOpenLadder{" +
                "mOpenLadderType=" + mOpenLadderType +
                ", mOpenWay='" + mOpenWay + '\'' +
                ", reSeq=" + reSeq +
                ", mResult=" + mResult +
                ", mResult1=" + mResult1 +
                ", mResult2=" + mResult2 +
                '}';
    }

    public EventOpenLadder(OpenLadderType type) {
        this.mOpenLadderType = type;
    }

    public EventOpenLadder(OpenLadderType type, String openWay, int reSeq) {
        this.mOpenLadderType = type;
        this.mOpenWay = openWay;
        this.reSeq = reSeq;
    }

    public EventOpenLadder(OpenLadderType result, Object o) {
        this.mOpenLadderType = result;
        mResult = o;
    }

    /**
     * Leaves mResult null, so getResult returns null for events built this way.
     */
    public EventOpenLadder(OpenLadderType openLadderJurisdiction, Object result, Object msg) {
        this.mOpenLadderType = openLadderJurisdiction;
        mResult1 = result;
        mResult2 = msg;
    }
}
