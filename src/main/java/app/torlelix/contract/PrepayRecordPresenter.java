/*
 * Loads one page of prepayment records filtered by id, bill type and charge type. The loading flag
 * decides whether a waiting message appears.
 */
package app.torlelix.contract;

import com.syvofen.tenet.em.torlelix.TorleLixChargeType;

import app.base.Destroyable;

public interface PrepayRecordPresenter extends Destroyable {
    /**
     * 加载预付记录
     *
     * @param page        请求页码
     * @param showLoading 是否显示加载
     */
    void loadPrepayRecords(int page, boolean showLoading, String burId, int billType, TorleLixChargeType chargeType);
}
