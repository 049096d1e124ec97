package app.torlelix.contract;

import app.base.Destroyable;

/**
 * Loads one page of online-payable bills for a house, optionally with a waiting dialog.
 */
public interface BillListPresenter extends Destroyable {
    /**
     * 加载账单
     *
     * @param burId       房屋id
     * @param startIndex  加载开始的页数
     * @param showLoading 是否显示等待窗口
     */
    void loadBills(String burId, int startIndex, boolean showLoading);
}
