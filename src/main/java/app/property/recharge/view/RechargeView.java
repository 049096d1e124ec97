package app.property.recharge.view;

import com.syvofen.tenet.bean.property.RechargeBalance;
import com.syvofen.tenet.bean.property.RechargeRecord;

import app.host.PageHost;

import java.util.List;

/**
 * Recharge screen showing a balance list, a term's records, and the errors of either load.
 */
public interface RechargeView extends PageHost {
    void showBalances(List<RechargeBalance> balances);

    void showRecord(RechargeRecord data);

    void showError(String message);

    void showRecordError(String message);
}
