/*
 * Remote door operations: upload an open log, open a door by BLE address, load the unit's door
 * channels.
 */
package app.door.guardmac.view;

import com.meltevel.door.bean.OpenDoorInfo;

import app.door.DoorContract;

public interface DoorRemoteApi {

    void uploadOpenDoorInfo(OpenDoorInfo info);

    void openDoor(String bleMac, int openType);

    void loadCurUnitDoorChannels(DoorContract.DoorCallback callback);

}
