/*
 * Loads prepayment charge info with an RxJava request bound to the view's lifecycle. Loading is
 * shown on subscribe, and then either the charge info or an error is shown on the
 * PrepayChargeView. The view field is the only state: onDestroy sets it to null, and each handler
 * returns early when it is null.
 */
package app.torlelix.presenter;

import com.syvofen.tenet.App;
import com.syvofen.tenet.bean.property.PrepayChargeInfo;
import com.syvofen.tenet.db.bean.User;
import com.syvofen.tenet.em.torlelix.TorleLixChargeType;

import h.s.a.api.PrepayApi;
import app.torlelix.contract.PrepayChargePresenter;
import app.torlelix.contract.PrepayChargeView;

import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import rxhttp.wrapper.exception.ParseException;

public class PrepayChargePresenterImpl implements PrepayChargePresenter {
    public PrepayChargeView view;

    public PrepayChargePresenterImpl(PrepayChargeView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void loadPrepayCharge(String burId, int ownerId, TorleLixChargeType chargeType) {
        // The second argument is forwarded as getRechargeList's ownerId, together with the user's
        // ruid and the charge type. Without a view or a user, nothing is sent.
        User user = App.getInstance().getLoginUser();
        if (view == null || user == null) {
            return;
        }
        PrepayApi
                .getRechargeList(view.getLifecycleOwner(), burId, user.getRuid(), ownerId, chargeType)
                .doOnSubscribe(this::onChargeStart)
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(this::onChargeLoaded, this::onChargeError);
    }

    private void onChargeStart(Disposable disposable) throws Throwable {
        if (view == null) {
            return;
        }
        view.showLoading();
    }

    private void onChargeLoaded(PrepayChargeInfo chargeInfo) throws Throwable {
        if (view == null) {
            return;
        }
        view.showPrepayCharge(chargeInfo);
    }

    private void onChargeError(Throwable throwable) throws Throwable {
        if (view == null) {
            return;
        }
        // Server-side errors keep the ParseException code. Other errors show an empty code with
        // the throwable's message.
        if (throwable instanceof ParseException) {
            ParseException exception = (ParseException) throwable;
            view.showError(exception.getErrorCode(), exception.getMessage());
        } else {
            view.showError("", throwable.getMessage());
        }
    }
}
