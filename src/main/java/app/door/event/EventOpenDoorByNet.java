/*
 * Carries an OpenDoorTypeByNet value, an optional open-way string and a sequence number. The three
 * result fields are public, start null and are never set by either constructor. toString prints
 * every field.
 */
package app.door.event;

import com.syvofen.tenet.bean.EventDoor.OpenDoorTypeByNet;

public class EventOpenDoorByNet {
    public OpenDoorTypeByNet mOpenDoorTypeByNet;
    public String mOpenWay;
    public int reSeq;

    public Object mResult;
    public Object mResult1;
    public Object mResult2;

    /**
     * With this constructor mOpenWay stays null and reSeq stays 0, so a reader cannot tell this
     * event from one built with an explicit sequence of 0.
     */
    public EventOpenDoorByNet(OpenDoorTypeByNet openDoorTypeByNet){
        mOpenDoorTypeByNet = openDoorTypeByNet;
    }

    public EventOpenDoorByNet(OpenDoorTypeByNet openDoorTypeByNet, String openWay, int reSeq){
        mOpenDoorTypeByNet = openDoorTypeByNet;
        mOpenWay = openWay;
        this.reSeq = reSeq;
    }

    public OpenDoorTypeByNet getOpenDoorTypeByNet() {
        return mOpenDoorTypeByNet;
    }

    public int getReSeq() { return reSeq; }

    public String getOpenWay() {
        return mOpenWay;
    }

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
}
