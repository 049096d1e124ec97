/*
 * Declares the single house-info load, with teardown from Destroyable.
 */
package app.main.contract;

import app.base.Destroyable;

public interface HouseInfoPresenter extends Destroyable {
    void loadHouseInfo(boolean showLoading);
}
