package app.leave.presenter;

import android.annotation.SuppressLint;

import app.leave.contract.LeaveListPresenter;
import app.leave.contract.LeaveListView;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.temppass.TempPass;
import com.syvofen.tenet.db.bean.User;

import h.u.a.f_2;

import i.a.a.c.c_2;

import java.util.List;

import rxhttp.wrapper.exception.ParseException;

/**
 * Callbacks check view before use, since onDestroy may run before a response arrives.
 */
public class LeaveListPresenterImpl implements LeaveListPresenter {

    public LeaveListView view;

    public LeaveListPresenterImpl(LeaveListView view) {
        this.view = view;
    }

    private void showDeleteLoading(c_2 disposable) throws Throwable {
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
     * A ParseException supplies the code; other failures report an empty code.
     */
    private void onDeleteError(Throwable throwable) throws Throwable {
        if (view != null) {
            if (throwable instanceof ParseException) {
                ParseException pe = (ParseException) throwable;
                view.showDeleteError(pe.a(), pe.getMessage());
            } else {
                view.showDeleteError("", throwable.getMessage());
            }
        }
    }

    /**
     * showProgress gates both showing and hiding, so a silent reload never calls dismissAll on
     * messages shown elsewhere.
     */
    private void showListLoading(boolean showProgress, c_2 disposable) throws Throwable {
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

    private void onListError(Throwable throwable) throws Throwable {
        if (view != null) {
            if (throwable instanceof ParseException) {
                ParseException pe = (ParseException) throwable;
                view.showListError(pe.a(), pe.getMessage());
            } else {
                view.showListError("", throwable.getMessage());
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteLeave(String punitId, int ldId) {
        // The user only gates the request; punitId comes from the caller.
        User user = App.getInstance().getLoginUser();
        if (view == null || user == null) {
            return;
        }
        h.f.b.f_2
                .a("deleteLeave")
                .u("punitId", punitId)
                .u("id", ldId)
                .h(String.class)
                .e(disposable -> showDeleteLoading(disposable))
                .c(() -> hideDeleteLoading())
                .u(f_2.c(view.getLifecycleOwner()))
                .a(s -> onDeleteSuccess(s), throwable -> onDeleteError(throwable));
    }

    @Override
    public void onDestroy() {
        // After this, pending list and delete callbacks do nothing.
        view = null;
    }

    @SuppressLint("CheckResult")
    @Override
    public void getLeaveList(String punitId, String burId, int peopleId, boolean showProgress, int page) {
        User user = App.getInstance().getLoginUser();
        if (view == null || user == null) {
            return;
        }
        h.f.b.f_2
                .a("getLeaveList")
                .u("punitId", punitId)
                .u("burId", burId)
                // peopleId is only sent when it is not -1
                .v("peopleId", peopleId, peopleId != -1)
                .u("pageNum", page)
                .i(TempPass.class)
                .e(disposable -> showListLoading(showProgress, disposable))
                .c(() -> hideListLoading(showProgress))
                .u(f_2.c(view.getLifecycleOwner()))
                .a(tempPassList -> onListLoaded(tempPassList), throwable -> onListError(throwable));
    }
}
