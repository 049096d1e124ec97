/*
 * Implements the leave form's two requests with RxHttp and RxJava: loading the attribute options
 * of one type and submitting a leave period. Each request is a chain that shows a progress message
 * on subscribe and dismisses it when the stream ends either way. The chain is bound to the view's
 * lifecycle owner through RxLife, and the result or error then goes to a private handler. The view
 * field is the shared state: onDestroy clears it, and every handler checks it first, so a reply
 * arriving after destroy does nothing.
 */
package app.leave.presenter;

import android.annotation.SuppressLint;

import app.leave.contract.LeaveApplyPresenter;
import app.leave.contract.LeaveApplyView;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.PeopleAttr;
import com.syvofen.tenet.bean.PeopleAttrType;
import com.syvofen.tenet.db.bean.User;

import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import rxhttp.wrapper.exception.ParseException;

/**
 * The Disposable returned by each subscribe is not stored; RxLife ties each stream to the view's
 * lifecycle instead.
 */
@SuppressLint("CheckResult")
public class LeaveApplyPresenterImpl implements LeaveApplyPresenter {

    public LeaveApplyView view;

    public LeaveApplyPresenterImpl(LeaveApplyView view) {
        this.view = view;
    }

    /**
     * The helpers are declared to throw Throwable so they can be used directly as RxJava 3
     * Consumer and Action lambdas.
     */
    private void showSubmitLoading(Disposable disposable) throws Throwable {
        if (view != null) {
            view.showMessage(view.getContextInstance().getString(R.string.committing));
        }
    }

    private void hideSubmitLoading() throws Throwable {
        if (view != null) {
            view.dismissAll();
        }
    }

    private void onSubmitSuccess(String s) throws Throwable {
        if (view == null) {
            return;
        }
        view.showSubmitSuccess(s);
    }

    private void onSubmitError(Throwable throwable) throws Throwable {
        if (view == null) {
            return;
        }
        // A ParseException carries the server's error code; any other failure is reported with an
        // empty code and the throwable's message.
        if (throwable instanceof ParseException) {
            ParseException pe = (ParseException) throwable;
            view.showSubmitError(pe.getErrorCode(), pe.getMessage());
        } else {
            view.showSubmitError("", throwable.getMessage());
        }
    }

    private void showLoading(Disposable disposable) throws Throwable {
        if (view != null) {
            view.showMessage(view.getContextInstance().getString(R.string.geting));
        }
    }

    private void hideLoading() throws Throwable {
        if (view != null) {
            view.dismissAll();
        }
    }

    private void onPeopleAttrsLoaded(PeopleAttrType type, List<PeopleAttr> types) throws Throwable {
        if (view == null) {
            return;
        }
        view.showPeopleAttrs(type, types);
    }

    private void onPeopleAttrsError(Throwable throwable) throws Throwable {
        if (view == null) {
            return;
        }
        if (throwable instanceof ParseException) {
            ParseException pe = (ParseException) throwable;
            view.showLoadError(pe.getErrorCode(), pe.getMessage());
        } else {
            view.showLoadError("", throwable.getMessage());
        }
    }


    @Override
    public void loadPeopleAttrs(PeopleAttrType type) {
        User user = App.getInstance().getLoginUser();
        // Without a view or a logged-in user no request is made; the unit id comes from the
        // logged-in user.
        if (view == null || user == null) {
            return;
        }
        app.http.BaseUrlRequests
                .create("getPeopleAttrTypeList")
                .add("punitId", user.getPunitId())
                .add("type", type.getVal())
                .asList(PeopleAttr.class)
                .doOnSubscribe(disposable -> showLoading(disposable))
                .doFinally(() -> hideLoading())
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(peopleAttrTypes -> onPeopleAttrsLoaded(type, peopleAttrTypes), throwable -> onPeopleAttrsError(throwable));
    }

    @Override
    public void submitLeave(String punitId, String burId, int peopleId, int type, String title, long startDate, long endDate) {
        User user = App.getInstance().getLoginUser();
        // Here the user is only checked for presence; punitId and every other field are sent
        // exactly as passed, with the dates as longs.
        if (view == null || user == null) {
            return;
        }
        app.http.BaseUrlRequests
                .create("submitLeave")
                .add("punitId", punitId)
                .add("burId", burId)
                .add("peopleId", peopleId)
                .add("type", type)
                .add("content", title)
                .add("beginTime", startDate)
                .add("endTime", endDate)
                .asObject(String.class)
                .doOnSubscribe(disposable -> showSubmitLoading(disposable))
                .doFinally(() -> hideSubmitLoading())
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(s -> onSubmitSuccess(s), throwable -> onSubmitError(throwable));
    }

    @Override
    public void onDestroy() {
        // Clearing the view turns any later loading, result or error callback into a no-op.
        view = null;
    }
}
