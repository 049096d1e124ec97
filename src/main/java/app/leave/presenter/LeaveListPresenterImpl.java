/*
 * Drives the leave list screen: it fetches pages of TempPass records and deletes a record by id.
 * Both requests are RxHttp chains bound to the view's lifecycle with RxLife. Each chain shows a
 * progress message on subscribe, dismisses it in doFinally, and hands the result or error to a
 * private handler. Every handler first checks the view field, which onDestroy sets to null, so
 * replies arriving after destroy are dropped. List loading skips the progress message entirely
 * when showProgress is false.
 */
package app.leave.presenter;

import android.annotation.SuppressLint;

import app.leave.contract.LeaveListPresenter;
import app.leave.contract.LeaveListView;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.temppass.TempPass;
import com.syvofen.tenet.db.bean.User;

import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import rxhttp.wrapper.exception.ParseException;

public class LeaveListPresenterImpl implements LeaveListPresenter {

    public LeaveListView view;

    public LeaveListPresenterImpl(LeaveListView view) {
        this.view = view;
    }

    private void showDeleteLoading(Disposable disposable) throws Throwable {
        if (view != null) {
            view.showMessage(view.getContextInstance().getString(R.string.deling));
        }
    }

    private void hideDeleteLoading() throws Throwable {
        if (view != null) {
            view.dismissAll();
        }
    }

    private void onDeleteSuccess(String s) throws Throwable {
        if (view != null) {
            view.showDeleteSuccess(s);
        }
    }

    /**
     * An error from a ParseException keeps its error code; any other error gets an empty code with
     * its message.
     */
    private void onDeleteError(Throwable throwable) throws Throwable {
        if (view != null) {
            if (throwable instanceof ParseException) {
                ParseException pe = (ParseException) throwable;
                view.showDeleteError(pe.getErrorCode(), pe.getMessage());
            } else {
                view.showDeleteError("", throwable.getMessage());
            }
        }
    }

    /**
     * The same showProgress flag gates both showing and dismissing, so a load with false touches
     * no dialog at all.
     */
    private void showListLoading(boolean showProgress, Disposable disposable) throws Throwable {
        if (view != null && showProgress) {
            view.showMessage(view.getContextInstance().getString(R.string.geting));
        }
    }

    private void hideListLoading(boolean showProgress) throws Throwable {
        if (view != null && showProgress) {
            view.dismissAll();
        }
    }

    private void onListLoaded(List<TempPass> tempPassList) throws Throwable {
        if (view != null) {
            view.showLeaveList(tempPassList);
        }
    }

    /**
     * Uses the same error mapping as deletion, routed to showListError.
     */
    private void onListError(Throwable throwable) throws Throwable {
        if (view != null) {
            if (throwable instanceof ParseException) {
                ParseException pe = (ParseException) throwable;
                view.showListError(pe.getErrorCode(), pe.getMessage());
            } else {
                view.showListError("", throwable.getMessage());
            }
        }
    }

    /**
     * The login user is only checked for presence; punitId and the record id are sent as given.
     */
    @SuppressLint("CheckResult")
    @Override
    public void deleteLeave(String punitId, int ldId) {
        User user = App.getInstance().getLoginUser();
        if (view == null || user == null) {
            return;
        }
        app.http.BaseUrlRequests
                .create("deleteLeave")
                .add("punitId", punitId)
                .add("id", ldId)
                .asObject(String.class)
                .doOnSubscribe(disposable -> showDeleteLoading(disposable))
                .doFinally(() -> hideDeleteLoading())
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(s -> onDeleteSuccess(s), throwable -> onDeleteError(throwable));
    }

    @Override
    public void onDestroy() {
        // After this, pending handlers see a null view and do nothing.
        view = null;
    }

    @SuppressLint("CheckResult")
    @Override
    public void getLeaveList(String punitId, String burId, int peopleId, boolean showProgress, int page) {
        User user = App.getInstance().getLoginUser();
        if (view == null || user == null) {
            return;
        }
        // With peopleId -1 the server gets only punitId, burId and pageNum; for example,
        // getLeaveList(u, b, -1, false, 2) asks for page 2 of the whole unit with no progress
        // message.
        app.http.BaseUrlRequests
                .create("getLeaveList")
                .add("punitId", punitId)
                .add("burId", burId)
                // peopleId is only sent when it is not -1
                .add("peopleId", peopleId, peopleId != -1)
                .add("pageNum", page)
                .asList(TempPass.class)
                .doOnSubscribe(disposable -> showListLoading(showProgress, disposable))
                .doFinally(() -> hideListLoading(showProgress))
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(tempPassList -> onListLoaded(tempPassList), throwable -> onListError(throwable));
    }
}
