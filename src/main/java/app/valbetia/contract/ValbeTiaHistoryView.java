/*
 * Callbacks for showing a tip, a failure message, or a ValbeTiaHistoryBean holding history.
 */
package app.valbetia.contract;

import com.syvofen.tenet.bean.ValbeTiaHistoryBean;

public interface ValbeTiaHistoryView {
    void showTip(String tip);
    void onFailure(String tip);

    void showHistory(ValbeTiaHistoryBean bean);
}
