/*
 * Carries a brake-related event: an OpenBrakeType tag plus up to three untyped payload slots, all
 * fixed at construction and read only through getters, since there are no setters. Which slots
 * hold data depends on the constructor used.
 */
package com.syvofen.tenet.bean.EventBrake;

public class EventOpenBrake {
    public static String  TAG = EventOpenBrake.class.getName();
    private OpenBrakeType mOpenBrakeType;
    private Object        mResult;
    private Object        mResult1;
    private Object        mResult2;

    public EventOpenBrake(OpenBrakeType event) {
        this.mOpenBrakeType = event;
    }

    public OpenBrakeType getEvent() {
        return mOpenBrakeType;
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

    @Override
    public String toString() {
        return "EventOpenBrake{" + "mOpenBrakeType=" + mOpenBrakeType + ", mResult=" + mResult + ", mResult1=" + mResult1 +
               ", mResult2=" + mResult2 + '}';
    }

    public EventOpenBrake(OpenBrakeType event, Object result) {
        this.mOpenBrakeType = event;
        this.mResult        = result;
    }

    /**
     * Fills mResult1 and mResult2 but leaves mResult null, so anyone reading an event built this
     * way must use getResult1 and getResult2.
     */
    public EventOpenBrake(OpenBrakeType event, Object result1, Object result2) {
        this.mOpenBrakeType = event;
        this.mResult1       = result1;
        this.mResult2       = result2;
    }

}
