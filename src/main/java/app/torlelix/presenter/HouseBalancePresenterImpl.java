/*
 * Loads a house's balance with an RxJava request bound to the view's lifecycle. The loading,
 * result and error steps are forwarded to the HouseBalanceView. Each step checks the view field
 * first, because onDestroy sets it to null and late events must then be ignored.
 */
package app.torlelix.presenter;

import com.syvofen.tenet.App;
import com.syvofen.tenet.bean.property.HouseBalance;
import com.syvofen.tenet.db.bean.User;

import h.s.a.api.PrepayApi;
import app.torlelix.contract.HouseBalancePresenter;
import app.torlelix.contract.HouseBalanceView;

import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import rxhttp.wrapper.exception.ParseException;

public class HouseBalancePresenterImpl implements HouseBalancePresenter {
    public HouseBalanceView view;

    public HouseBalancePresenterImpl(HouseBalanceView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void loadHouseBalance(String burId, int paySource) {
        User user = App.getInstance().getLoginUser();
        // If either the view or the user is missing, the call ends silently, with no loading state
        // or error shown.
        if (view == null || user == null) {
            return;
        }
        // doOnSubscribe shows loading as the request starts. RxLife.toMain delivers the results on
        // the main thread and ties the subscription to the view's lifecycle owner.
        PrepayApi
                .getBalanceList(view.getLifecycleOwner(), burId, user.getRuid(), paySource)
                .doOnSubscribe(this::onBalanceStart)
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(this::onBalanceLoaded, this::onBalanceError);
    }

    private void onBalanceStart(Disposable disposable) throws Throwable {
        if (view == null) {
            return;
        }
        view.showLoading();
    }

    private void onBalanceLoaded(HouseBalance balance) throws Throwable {
        if (view == null) {
            return;
        }
        view.showHouseBalance(balance);
    }

    private void onBalanceError(Throwable throwable) throws Throwable {
        if (view == null) {
            return;
        }
        // A ParseException carries the server's error code. Any other failure, such as a network
        // error, is reported with an empty code and only its message.
        if (throwable instanceof ParseException) {
            ParseException exception = (ParseException) throwable;
            view.showError(exception.getErrorCode(), exception.getMessage());
        } else {
            view.showError("", throwable.getMessage());
        }
    }
}
