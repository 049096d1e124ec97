/*
 * Loads a page of prepayment records through an RxJava request bound to the view's lifecycle. The
 * showLoading argument is captured by both the subscribe hook and the finally hook, so the waiting
 * message appears and is later dismissed only for loads that asked for it. Results and errors go
 * to the PrepayRecordView. Every hook checks the view field, which onDestroy sets to null.
 */
package app.torlelix.presenter;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.property.PrepayRecord;
import com.syvofen.tenet.db.bean.User;
import com.syvofen.tenet.em.torlelix.TorleLixChargeType;

import h.s.a.api.PrepayApi;
import app.torlelix.contract.PrepayRecordPresenter;
import app.torlelix.contract.PrepayRecordView;

import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import rxhttp.wrapper.exception.ParseException;

public class PrepayRecordPresenterImpl implements PrepayRecordPresenter {
    public PrepayRecordView view;

    public PrepayRecordPresenterImpl(PrepayRecordView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void loadPrepayRecords(int page, boolean showLoading, String burId, int billType, TorleLixChargeType chargeType) {
        // Without a view or a user, the method returns before any message is shown.
        User user = App.getInstance().getLoginUser();
        if (view == null || user == null) {
            return;
        }
        // doFinally fires on success, on error and on disposal. So when showLoading is true, the
        // message shown on subscribe is always paired with a dismiss.
        PrepayApi
                .getRechargeLog(view.getLifecycleOwner(), page, burId, user.getRuid(), billType, chargeType)
                .doOnSubscribe(disposable -> onRecordsStart(showLoading, disposable))
                .doFinally(() -> onRecordsComplete(showLoading))
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(this::onRecordsLoaded, this::onRecordsError);
    }

    private void onRecordsStart(boolean showLoading, Disposable disposable) throws Throwable {
        if (view != null && showLoading) {
            view.showMessage(view.getContextInstance().getString(R.string.geting));
        }
    }

    private void onRecordsComplete(boolean showLoading) throws Throwable {
        if (view != null && showLoading) {
            view.dismissAll();
        }
    }

    private void onRecordsLoaded(List<PrepayRecord> records) throws Throwable {
        if (view == null) {
            return;
        }
        view.showPrepayRecords(records);
    }

    private void onRecordsError(Throwable throwable) throws Throwable {
        if (view == null) {
            return;
        }
        // Errors from a parsed server reply keep their code. Other failures report an empty code.
        if (throwable instanceof ParseException) {
            ParseException exception = (ParseException) throwable;
            view.showRecordsError(exception.getErrorCode(), exception.getMessage());
        } else {
            view.showRecordsError("", throwable.getMessage());
        }
    }
}
