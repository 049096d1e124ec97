/*
 * Receives the position and the door once a common-key add or removal has been stored.
 */
package app.door.guardmac.view;

import com.syvofen.tenet.bean.door.AuthDoor;

import app.host.PageHost;

public interface AuthDoorEditView extends PageHost {

    void onRemovedFromCommon(int position, AuthDoor door);

    void onAddedToCommon(int position, AuthDoor door);

}
