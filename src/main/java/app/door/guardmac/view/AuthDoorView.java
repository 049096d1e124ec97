/*
 * Shows the authorized door list, the loading state and toasts, along with the opening, success
 * and failure states of a remote open, each tagged with the door's name and serial.
 */
package app.door.guardmac.view;

import com.syvofen.tenet.bean.door.AuthDoor;

import java.util.List;

import app.host.PageHost;

public interface AuthDoorView extends PageHost {

    void hideLoading();

    void showAuthDoors(List<AuthDoor> doors);

    void showToast5(String msg);

    void showLoading();

    void showOpeningDoor(String openDoorName, String openDoorSn);

    void onOpenDoorSuccess(String openDoorName, String openDoorSn, String msg);

    void onOpenDoorFailure(String openDoorName, String openDoorSn, String msg);
}
