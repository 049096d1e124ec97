/*
 * Loads a unit's bill groups, and builds the URL used to place an order.
 */
package app.torlelix.contract;

import app.base.Destroyable;

public interface PunitBillPresenter extends Destroyable {
    void loadBillGroups(String punitId);

    String getOrderUrl();
}
