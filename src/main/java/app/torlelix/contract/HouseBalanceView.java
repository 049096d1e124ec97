/*
 * Screen callbacks for the balance load: a loading state, the loaded balance, or an error code
 * with its message.
 */
package app.torlelix.contract;

import com.syvofen.tenet.bean.property.HouseBalance;

import app.host.PageHost;

public interface HouseBalanceView extends PageHost {
    void showLoading();

    void showHouseBalance(HouseBalance balance);

    void showError(String code, String message);
}
