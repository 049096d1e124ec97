/*
 * Presenter contract that loads the door channels for a building unit and a room, with teardown
 * through Destroyable.
 */
package app.door.channel.contract;

import app.base.Destroyable;

public interface DoorChannelPresenter extends Destroyable {

    void loadDoorChannels(String buildingUnitId, String houseRoomId);

}
