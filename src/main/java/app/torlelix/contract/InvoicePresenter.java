/*
 * Requests a unit's invoice state, and loads its invoice list page by page with optional progress.
 */
package app.torlelix.contract;

import app.base.Destroyable;

public interface InvoicePresenter extends Destroyable {
    void requestInvoiceState(String punitId);

    void loadInvoiceList(String punitId, boolean showLoading, int page);
}
