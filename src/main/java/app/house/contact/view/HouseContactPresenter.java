/*
 * Presenter contract for refreshing the contact list, releasable through Destroyable.
 */
package app.house.contact.view;

import app.base.Destroyable;

public interface HouseContactPresenter extends Destroyable {

    void refreshContacts();
}
