/*
 * Loads a page of unit bills filtered by fee type, optionally showing a loading message.
 */
package app.torlelix.contract;

public interface PunitBillListPresenter {
    void loadPunitBills(String ruid, int burId, String feeType,boolean showLoading);
}
