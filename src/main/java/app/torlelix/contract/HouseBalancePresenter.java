/*
 * Starts loading a house's balance for an id and a payment source.
 */
package app.torlelix.contract;

import app.base.Destroyable;

public interface HouseBalancePresenter extends Destroyable {
    /**
     * 加载户余额信息
     */
    void loadHouseBalance(String propId, int paySource);
}
