/*
 * Declares the main screen's loads and actions, such as switching the current punit by id, plus
 * Destroyable teardown.
 */
package app.main.contract;

import app.base.Destroyable;

public interface MainPresenter extends Destroyable {
    void loadPunitInfo();
    void loadLcFnum();
    void updateCurPunit(String punitId);

    void loadVersion();
    void loadHouseList();
    void loadUnreadCount();
    void markMessageRead(int id);
    void loadDoorChannel();
}
