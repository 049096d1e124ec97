/*
 * Screen side of the bill list, which receives the parsed bills or a failure message to display.
 */
package app.torlelix.contract;

import com.syvofen.tenet.bean.TorleLixBillBean;

import app.host.PageHost;

import java.util.List;

public interface BillListView extends PageHost {
    void showBills(List<TorleLixBillBean.Bill> bills);

    void showError(String msg);

}
