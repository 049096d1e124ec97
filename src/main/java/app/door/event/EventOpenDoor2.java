/*
 * Carries an open-door outcome type plus up to two payload objects. The one-payload constructor
 * fills mResult, while the two-payload constructor fills mResult1 and mResult2 and leaves mResult
 * null. A reader must therefore use the getters that match the constructor used. Any field not set
 * by that constructor stays null.
 */
package app.door.event;

import com.syvofen.tenet.bean.EventDoor.OpenDoorType;

public class EventOpenDoor2 {
    public OpenDoorType mOpenDoorType;
    public Object mResult;
    public Object mResult1;
    public Object mResult2;

    public EventOpenDoor2(OpenDoorType openDoorType){
        mOpenDoorType = openDoorType;
    }

    public EventOpenDoor2(OpenDoorType openDoorType, Object obj1){
        mOpenDoorType =openDoorType;
        mResult = obj1;
    }

    /**
     * mResult stays null here; read this event's payloads through getResult1 and getResult2.
     */
    public EventOpenDoor2(OpenDoorType openDoorType, Object obj1, Object obj2){
        mOpenDoorType = openDoorType;
        mResult1 = obj1;
        mResult2 = obj2;
    }

    public OpenDoorType getOpenDoorType() {
        return mOpenDoorType;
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
        return "EventOpenDoor{" +
                "mOpenDoorType=" + mOpenDoorType +
                ", mResult=" + mResult +
                ", mResult1=" + mResult1 +
                ", mResult2=" + mResult2 +
                '}';
    }
}
