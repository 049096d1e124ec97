/*
 * Marks the door message log as read and loads pages of records.
 */
package app.door.guardmac.view;

import app.base.Destroyable;

public interface OpenDoorRecordPresenter extends Destroyable {

    void syncDoorState();

    void loadOpenDoorRecords(int page, boolean showMsg);

}
