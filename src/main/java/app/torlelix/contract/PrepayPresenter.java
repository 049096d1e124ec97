/*
 * Creates a prepayment order that yields a payment URL, and loads prepayment info together with
 * the unit's bills.
 */
package app.torlelix.contract;

import app.base.Destroyable;

public interface PrepayPresenter extends Destroyable {
    /**
     * 创建预付订单
     */
    void createPrepayOrder(String ruid, int ownerId, int paySource);

    /**
     * 加载预付信息
     */
    void loadPrepayInfo(String ruid);
}
