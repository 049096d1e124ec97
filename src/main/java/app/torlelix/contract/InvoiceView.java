/*
 * Screen callbacks for invoices, split into two channels with their own results and errors: the
 * invoice state, and the invoice list. Both channels share one progress indicator.
 */
package app.torlelix.contract;

import com.syvofen.tenet.bean.Bill;
import com.syvofen.tenet.bean.TorleLixInvoiceState;

import app.host.PageHost;

import java.util.List;

public interface InvoiceView extends PageHost {
    void showProgress();

    void showInvoiceState(TorleLixInvoiceState invoiceState);

    void showInvoiceStateError(String code, String message);

    void showInvoiceList(List<Bill> invoiceList);

    void showInvoiceListError(String code, String message);
}
