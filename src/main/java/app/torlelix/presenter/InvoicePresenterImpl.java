/*
 * Runs two independent RxJava requests for a unit's invoices, each bound to the view's lifecycle:
 * one for the invoice state and one for a page of the invoice list. Each request has its own
 * success and error handlers that report to the matching InvoiceView methods, so state errors and
 * list errors stay separate. Every handler checks the view field, which onDestroy sets to null,
 * and drops the event after teardown.
 */
package app.torlelix.presenter;

import com.syvofen.tenet.App;
import com.syvofen.tenet.bean.Bill;
import com.syvofen.tenet.bean.TorleLixInvoiceState;
import com.syvofen.tenet.db.bean.User;

import h.s.a.api.PrepayApi;
import app.torlelix.contract.InvoicePresenter;
import app.torlelix.contract.InvoiceView;

import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import rxhttp.wrapper.exception.ParseException;

public class InvoicePresenterImpl implements InvoicePresenter {
    public InvoiceView view;

    public InvoicePresenterImpl(InvoiceView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void requestInvoiceState(String punitId) {
        User user = App.getInstance().getLoginUser();
        // With no view or no logged-in user, no request is sent and no feedback is given.
        if (view == null || user == null) {
            return;
        }

        // The state request has no start hook, so no progress is shown for it. Its results arrive
        // on the main thread through RxLife.toMain.
        PrepayApi.getInvoiceState(view.getLifecycleOwner(), punitId, user.getRuid())
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(this::onStateLoaded, this::onStateError);
    }

    private void onStateLoaded(TorleLixInvoiceState state) throws Throwable {
        if (view == null) {
            return;
        }
        view.showInvoiceState(state);
    }

    private void onStateError(Throwable throwable) throws Throwable {
        if (view == null) {
            return;
        }
        // Errors parsed from a server reply keep their code. Any other throwable is shown with an
        // empty code.
        if (throwable instanceof ParseException) {
            ParseException exception = (ParseException) throwable;
            view.showInvoiceStateError(exception.getErrorCode(), exception.getMessage());
        } else {
            view.showInvoiceStateError("", throwable.getMessage());
        }
    }

    @Override
    public void loadInvoiceList(String punitId, boolean showLoading, int page) {
        User user = App.getInstance().getLoginUser();
        if (view == null || user == null) {
            return;
        }

        // The page number is passed straight to the API. onInvoiceStart receives the showLoading
        // flag captured by the lambda, so progress is requested only when that flag is true.
        PrepayApi.getBillList(view.getLifecycleOwner(), punitId, user.getRuid(), page)
                .doOnSubscribe(disposable -> onInvoiceStart(showLoading, disposable))
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(this::onInvoicesLoaded, this::onInvoicesError);
    }

    private void onInvoiceStart(boolean showLoading, Disposable disposable) throws Throwable {
        if (view != null && showLoading) {
            view.showProgress();
        }
    }

    private void onInvoicesLoaded(List<Bill> bills) throws Throwable {
        if (view == null) {
            return;
        }
        view.showInvoiceList(bills);
    }

    private void onInvoicesError(Throwable throwable) throws Throwable {
        if (view == null) {
            return;
        }
        if (throwable instanceof ParseException) {
            ParseException exception = (ParseException) throwable;
            view.showInvoiceListError(exception.getErrorCode(), exception.getMessage());
        } else {
            view.showInvoiceListError("", throwable.getMessage());
        }
    }
}
