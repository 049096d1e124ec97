/*
 * Loads the vote topic list for the logged-in user's punitId, page by page, and forwards the
 * result to VoteListView. loadVotes sends the request and wires four private handlers. A loading
 * message and its dismissal happen only for pull requests. Each handler checks view, because
 * onDestroy nulls it and a response can arrive later.
 */
package app.vote.presenter;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.vote.Vote;
import com.syvofen.tenet.db.bean.User;

import app.api.punit.PunitApi;
import app.vote.view.VotePresenter;
import app.vote.view.VoteListView;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.wrapper.exception.ParseException;

/**
 * <pre>
 *     desc   : 投票列表Presenter实现
 * </pre>
 */
public class VotePresenterImpl implements VotePresenter {

    public VoteListView view;
    public PunitApi repo;

    public VotePresenterImpl(VoteListView view) {
        this.view = view;
        this.repo = PunitApi.getInstance();
    }

    /**
     * 显示加载提示
     */
    private void showLoading(boolean isPull, io.reactivex.rxjava3.disposables.Disposable d) throws Throwable {
        if (view != null) {
            if (isPull) {
                // Non-pull loads, such as paging, show no loading text.
                view.showMessage(view.getContextInstance().getString(R.string.geting));
            }
        }
    }

    /**
     * 关闭加载条
     */
    private void hideLoading(boolean isPull) throws Throwable {
        if (view != null) {
            if (isPull) {
                // Paired with showLoading. It runs from doFinally, so it runs on both success and
                // error.
                view.dismissAll();
            }
        }
    }

    /**
     * 加载成功显示数据
     */
    private void showVotesResult(List<Vote> data) throws Throwable {
        if (view != null) {
            // The parsed list is passed through to the view as received.
            view.showVotes(data);
        }
    }

    /**
     * 加载失败
     */
    private void handleLoadError(Throwable e) throws Throwable {
        if (view != null) {
            // Parse failures pass throwable.getErrorCode() as the error code; any other error sends an empty
            // code with its message.
            if (e instanceof ParseException) {
                ParseException throwable = (ParseException) e;
                // Parse failures pass the server error code through to the view.
                view.showError(throwable.getErrorCode(), throwable.getMessage());
            } else {
                view.showError("", e.getMessage());
            }
        }
    }

    @Override
    public void loadVotes(boolean isPull, int page) {
        // Without a logged-in user, or after onDestroy, nothing is requested and the view gets no
        // callback at all.
        User loginUser = App.getInstance().getLoginUser();
        if (view != null && loginUser != null) {
            // Requests page page for the user's punitId and parses the body as a list of Vote.
            // RxLife.toMain ties delivery to the view's lifecycle owner on the main thread.
            app.http.BaseUrlRequests.create("getVoteTopicList")
                    .add("punitId", loginUser.getPunitId())
                    .add("page", page)
                    .asList(Vote.class)
                    .doOnSubscribe(d -> showLoading(isPull, d))
                    .doFinally(() -> hideLoading(isPull))
                    .to(RxLife.toMain(view.getLifecycleOwner()))
                    .subscribe(this::showVotesResult, this::handleLoadError);
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the view. Callbacks still pending afterwards find it null and do nothing.
        view = null;
    }

}
