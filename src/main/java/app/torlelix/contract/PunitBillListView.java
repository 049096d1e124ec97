/*
 * Screen callbacks for the unit bill list: a loading message, hiding it, the parsed bill bean, or
 * failure text.
 */
package app.torlelix.contract;

import com.syvofen.tenet.bean.TorleLixBillBean;

public interface PunitBillListView {
    void showLoadingMessage(String msg);
    void hideLoading();
    void showBills(TorleLixBillBean bean);
    void  onFailure(String msg);
}
