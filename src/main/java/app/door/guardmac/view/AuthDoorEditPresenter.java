/*
 * Adds or removes a door at a list position in the user's common keys; destroyable.
 */
package app.door.guardmac.view;

import com.syvofen.tenet.bean.door.AuthDoor;

import app.base.Destroyable;

public interface AuthDoorEditPresenter extends Destroyable {

    void removeCommonAuthDoor(int position, AuthDoor door);

    void addCommonAuthDoor(int position, AuthDoor door);
}
