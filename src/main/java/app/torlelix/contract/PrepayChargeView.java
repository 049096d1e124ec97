/*
 * Screen callbacks for the charge load: show loading, show the charge info, or show an error code
 * with its message.
 */
package app.torlelix.contract;

import com.syvofen.tenet.bean.property.PrepayChargeInfo;

import app.host.PageHost;

public interface PrepayChargeView extends PageHost {
    void showLoading();

    void showPrepayCharge(PrepayChargeInfo info);

    void showError(String code, String message);
}
