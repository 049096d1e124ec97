/*
 * Screen callbacks for bill groups: the loaded list of unit bills, or an error code with its
 * message.
 */
package app.torlelix.contract;

import com.syvofen.tenet.bean.torlelix.PunitBill;

import app.host.PageHost;

import java.util.List;

public interface PunitBillView extends PageHost {
    void showBillGroups(List<PunitBill> bills);

    void showError(String code, String message);
}
