/*
 * Drives the prepayment page with two RxJava flows bound to the view's lifecycle.
 * createPrepayOrder shows a progress message, requests an order and hands its pay URL to the view;
 * doFinally dismisses the message however the request ends. loadPrepayInfo merges the bill-group
 * and advance-receive requests into one stream, routes each emission to showBills or
 * showPrepayInfo by its runtime type, and hides loading once both requests complete. onDestroy
 * sets the view to null, and most handlers check it before touching the view.
 */
package app.torlelix.presenter;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.property.PrepayInfo;
import com.syvofen.tenet.bean.property.PrepayOrderResult;
import com.syvofen.tenet.bean.torlelix.PunitBill;
import com.syvofen.tenet.db.bean.User;

import h.s.a.api.PrepayApi;
import app.torlelix.contract.PrepayPresenter;
import app.torlelix.contract.PrepayView;

import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import rxhttp.wrapper.exception.ParseException;

public class PrepayPresenterImpl implements PrepayPresenter {
    public PrepayView view;

    public PrepayPresenterImpl(PrepayView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void createPrepayOrder(String burId, int ownerId, int paySource) {
        User user = App.getInstance().getLoginUser();
        if (view == null || user == null) {
            return;
        }
        // doFinally runs after success, after an error and after disposal, so the create-order
        // message is dismissed in each of these cases.
        PrepayApi
                .orderRecharge(view.getLifecycleOwner(), burId, user.getRuid(), ownerId, paySource)
                .doOnSubscribe(this::onOrderStart)
                .doFinally(this::onOrderFinished)
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(this::onPayUrlReceived, this::onOrderError);
    }

    @Override
    public void loadPrepayInfo(String ruid) {
        User user = App.getInstance().getLoginUser();
        if (view == null || user == null) {
            return;
        }
        // merge subscribes to both requests at once and emits results in the order they arrive, so
        // the bills and the prepay info may come in either order. An error from either request
        // stops the merged stream and goes to onLoadError instead of onLoadComplete.
        Observable
                .merge(
                        PrepayApi.getBillGroupByBurId(view.getLifecycleOwner(), ruid, user.getRuid()),
                        PrepayApi.getAdvanceReceiveList(view.getLifecycleOwner(), ruid, user.getRuid())
                )
                .doOnSubscribe(this::onLoadStart)
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(this::onPrepayLoaded, this::onLoadError, this::onLoadComplete);
    }

    private void onLoadStart(Disposable disposable) throws Throwable {
        if (view == null) {
            return;
        }
        view.showLoading();
    }

    @SuppressWarnings("unchecked")
    private void onPrepayLoaded(Object object) throws Throwable {
        if (view == null) {
            return;
        }
        // Dispatch is by runtime type: a List is treated as the bill groups, and a PrepayInfo as
        // the advance-receive result. The List cast is unchecked, hence the annotation. Any other
        // type is ignored.
        if (object instanceof List) {
            view.showBills((List<PunitBill>) object);
        } else if (object instanceof PrepayInfo) {
            view.showPrepayInfo((PrepayInfo) object);
        }
    }

    private void onLoadError(Throwable throwable) throws Throwable {
        if (view == null) {
            return;
        }
        if (throwable instanceof ParseException) {
            ParseException exception = (ParseException) throwable;
            view.showPrepayError(exception.getErrorCode(), exception.getMessage());
        } else {
            view.showPrepayError("", throwable.getMessage());
        }
    }

    private void onLoadComplete() throws Throwable {
        view.hideLoading();
    }

    private void onOrderStart(Disposable disposable) throws Throwable {
        if (view == null) {
            return;
        }
        // The order flow uses the host's message dialog and dismissAll. The info flow uses
        // showLoading and hideLoading instead.
        view.showMessage(view.getContextInstance().getString(R.string.create_order_ing));
    }

    private void onOrderFinished() throws Throwable {
        if (view != null) {
            view.dismissAll();
        }
    }

    private void onPayUrlReceived(PrepayOrderResult result) throws Throwable {
        if (view == null) {
            return;
        }
        view.showPayUrl(result.getPayUrl());
    }

    private void onOrderError(Throwable throwable) throws Throwable {
        if (view == null) {
            return;
        }
        if (throwable instanceof ParseException) {
            ParseException exception = (ParseException) throwable;
            view.showPayError(exception.getErrorCode(), exception.getMessage());
        } else {
            view.showPayError("", throwable.getMessage());
        }
    }
}
