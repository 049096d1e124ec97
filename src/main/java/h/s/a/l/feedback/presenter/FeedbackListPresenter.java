/*
 * Loads one page of feedback records and hands the list, or the failure, to a FeedbackListView.
 * The request is bound to the view's lifecycle. An optional progress message appears when the
 * subscription starts and is closed in doFinally, so it closes after success, error or disposal.
 * onDestroy clears the view, and each step checks it first.
 */
package h.s.a.l.feedback.presenter;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.feedback.FeedbackRecord;
import com.syvofen.tenet.db.bean.User;

import h.s.a.l.feedback.view.FeedbackListLoader;
import h.s.a.l.feedback.view.FeedbackListView;
import app.http.BaseUrlRequests;
import app.lifecycle.bind.LifecycleUtil;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import rxhttp.wrapper.exception.ParseException;

public class FeedbackListPresenter implements FeedbackListLoader {
    public FeedbackListView view;

    public FeedbackListPresenter(FeedbackListView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void loadFeedbackList( boolean showDialog, int page) {
        User user = App.getInstance().getLoginUser();
        if (view == null || user == null) return;

        BaseUrlRequests.create("getFeedBackListByRuid")
                .addParam("page", page)
                .asList(FeedbackRecord.class)
                .doOnSubscribe(disposable -> showLoading( showDialog, disposable))
                .doFinally(() -> hideLoading(showDialog))
                .to(LifecycleUtil.bindLifecycle(view.getLifecycleOwner()))
                .subscribe(this::onFeedbackLoaded,this::onLoadFailed);
    }

    private void showLoading( boolean showDialog, Disposable disposable) throws Throwable {
        if(view != null && showDialog) view.showMessage(view.getContextInstance().getString(R.string.geting));
    }

    private void hideLoading(boolean showDialog) throws Throwable {
        if(view != null && showDialog) view.dismissAll();
    }

    private void onFeedbackLoaded(List<FeedbackRecord> data) throws Throwable {
        if(view == null) return;
        view.showFeedbackList(data);
    }

    /**
     * A ParseException forwards its error code; other errors pass an empty code with their
     * message.
     */
    private void onLoadFailed(Throwable error) throws Throwable {
        if(view == null) return;

        if(error instanceof ParseException) {
            ParseException exception = (ParseException)error;
            view.showLoadError(exception.getErrorCode(),exception.getMessage());
        } else {
            view.showLoadError("",error.getMessage());
        }
    }
}
