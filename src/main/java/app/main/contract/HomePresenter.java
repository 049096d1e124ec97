/*
 * Declares the loads a home screen presenter starts, plus the teardown it inherits from
 * Destroyable.
 */
package app.main.contract;

import app.base.Destroyable;

public interface HomePresenter extends Destroyable {
    void loadYouzanShops();
    void loadHouseIndex(boolean showLoading);
    void loadCars();
    void loadUnpaidFees();
    void loadGuardMacs(boolean isUseCache);
    void loadAuthConfig();

}
