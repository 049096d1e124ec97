/*
 * Event object that pairs a BleEventType with up to three untyped results. It has no setters, so
 * its values are fixed at construction.
 */
package com.syvofen.tenet.bean;

public class EventBle {
    /**
     * A literal copy of the class's full name, so renaming the class does not update it.
     */
    public static String TAG = "com.syvofen.tenet.bean.EventBle";

    private BleEventType mBleEventType;
    private Object mResult;
    private Object mResult1;
    private Object mResult2;

    public EventBle(BleEventType bleEventType) {
        mBleEventType = bleEventType;
    }

    /**
     * Fills only mResult; mResult1 and mResult2 stay null.
     */
    public EventBle(BleEventType bleEventType, Object result) {
        mBleEventType = bleEventType;
        mResult = result;
    }

    /**
     * Fills mResult1 and mResult2 but leaves mResult null, so readers of a two-value event must
     * call getResult1 and getResult2, not getResult.
     */
    public EventBle(BleEventType bleEventType, Object result, Object result2) {
        mBleEventType = bleEventType;
        mResult1 = result;
        mResult2 = result2;
    }

    public BleEventType getEvent() {
        return mBleEventType;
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
        return "EventBle{" +
                "mBleEventType=" + mBleEventType +
                ", mResult=" + mResult +
                ", mResult1=" + mResult1 +
                ", mResult2=" + mResult2 +
                '}';
    }
}
