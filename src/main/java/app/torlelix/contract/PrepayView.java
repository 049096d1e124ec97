/*
 * Screen callbacks for the prepayment page, which is fed by two flows. Order creation reports a
 * payment URL or a pay error. The info load reports bills, prepayment info, the loading state or a
 * prepay error.
 */
package app.torlelix.contract;

import com.syvofen.tenet.bean.property.PrepayInfo;
import com.syvofen.tenet.bean.torlelix.PunitBill;

import app.host.PageHost;

import java.util.List;

public interface PrepayView extends PageHost {
    void showPayUrl(String url);

    void showPayError(String code, String message);

    void showLoading();

    void hideLoading();

    void showBills(List<PunitBill> punitInfo);

    void showPrepayInfo(PrepayInfo prepayInfo);

    void showPrepayError(String code, String message);
}
