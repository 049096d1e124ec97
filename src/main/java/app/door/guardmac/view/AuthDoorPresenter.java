/*
 * Loads authorized doors and opens one remotely by name, serial and BLE address.
 */
package app.door.guardmac.view;

import app.base.Destroyable;

public interface AuthDoorPresenter extends Destroyable {

    void loadAuthDoors(boolean isShowLoading);

    void openAuthDoor(String doorName, String doorSn, String doorBleMac);

}
