/*
 * Carries an OpenDoorTypeByBle value together with an open-way string and a sequence number. The
 * constructor sets only those three fields. The three result fields are public and start null, so
 * any payload must be assigned directly by whoever builds the event. toString prints all six
 * fields, including any that are still null.
 */
package app.door.event;

import com.syvofen.tenet.bean.EventDoor.OpenDoorTypeByBle;

public class EventOpenDoorByBle {
    public OpenDoorTypeByBle mOpenDoorTypeByBle;
    public String mOpenWay;
    public int reSeq;

    public Object mResult;
    public Object mResult1;
    public Object mResult2;

    public EventOpenDoorByBle(OpenDoorTypeByBle openDoorTypeByBle, String openWay, int reSeq){
        mOpenDoorTypeByBle = openDoorTypeByBle;
        mOpenWay = openWay;
        this.reSeq = reSeq;
    }

    public OpenDoorTypeByBle getOpenDoorTypeByBle() {
        return mOpenDoorTypeByBle;
    }

    public int getReSeq() { return reSeq; }

    public String getOpenWay() {
        return mOpenWay;
    }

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
}
