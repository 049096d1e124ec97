/*
 * Loads the logged-in user's messages, marks them read and deletes them through MsgApi, reporting
 * to a MessageListView. Each action is sent with the user's ruid, and the readAll flag goes to the
 * server as 1 or 0. When a reply's status is not success, the message is wrapped in an Exception
 * and passed to the same callback's onError. Server refusals and network failures therefore share
 * one display path. onDestroy clears the view, and every callback checks it first.
 */
package h.s.a.l.message.presenter;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.bean.message.Message;
import com.syvofen.tenet.db.bean.User;

import app.client.core.http.callback.HttpCallback;
import h.s.a.l.message.view.MessageActionView;
import h.s.a.l.message.view.MessageListView;
import app.api.punit.MsgApi;

import java.util.List;

/**
 * Implements MessageActionView as the action contract, while MessageListView is the screen it
 * reports to.
 */
public class MessagePresenter implements MessageActionView {
    public MessageListView view;
    public MsgApi repository;

    public MessagePresenter(MessageListView view) {
        this.view = view;
        repository = MsgApi.getInstance();
    }

    @Override
    public void deleteMessage(String logId, boolean readAll) {
        // Without a logged-in user, the delete fails at once with a fixed resource message and no
        // request is made.
        if (view == null) return;
        User user = App.getInstance().getLoginUser();
        if (user == null) {
            view.showDeleteError(view.getContextInstance().getString(R.string.txt_del_failure));
            return;
        }

        view.showMessage(view.getContextInstance().getString(R.string.deling));
        String ruid = user.getRuid();

        // readAll true sends 1 and false sends 0; for example, deleteMessage(id, true) passes 1
        // with that logId.
        repository.deleteMsgLogs(ruid, logId, readAll ? 1 : 0, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                if (view == null) return;
                ResponseBean review = ResponseBean.get(data);

                if (review.isSuccess()) {
                    view.showDeleteSuccess("");
                    view.dismissAll();
                } else {
                    // Reuses this callback's own onError, so a server refusal is shown and
                    // dismissed the same way as a network failure.
                    onError(new Exception(review.getMessage()));
                }
            }

            @Override
            public void onError(Exception error) {
                if (view == null) return;
                view.showDeleteError(error.getMessage());
                view.dismissAll();
            }
        });
    }

    @Override
    public void commitMessage(String logId, boolean readAll) {
        if (view == null) return;
        User user = App.getInstance().getLoginUser();

        if (user == null) {
            view.showSubmitError(view.getContextInstance().getString(R.string.commit_failure));
            return;
        }

        view.showMessage(view.getContextInstance().getString(R.string.committing));
        String ruid = user.getRuid();

        repository.updateMsgLogsToRead(ruid, logId, readAll ? 1 : 0, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                if (view == null) return;

                ResponseBean review = ResponseBean.get(data);
                if (review.isSuccess()) {
                    view.showCommitSuccess("");
                    view.dismissAll();
                } else {
                    onError(new Exception(review.getMessage()));
                }
            }

            @Override
            public void onError(Exception error) {
                if (view == null) return;

                view.showSubmitError(error.getMessage());
                view.dismissAll();
            }
        });
    }

    @Override
    public void loadMessages(int page, boolean refresh) {
        if (view == null) return;
        User user = App.getInstance().getLoginUser();

        if (user == null) return;

        // showLoading and finishRefresh are called only when refresh is true, so plain paged loads
        // show no indicator.
        if (refresh) view.showLoading();

        String ruid = user.getRuid();

        repository.getMsgList(ruid, page, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                if (view == null) return;

                ResponseBean review = ResponseBean.get(data);
                if (review.isSuccess()) {
                    // The data field is parsed as a JSON array of Message objects.
                    List<Message> list = JSON.parseArray(review.getData(), Message.class);
                    view.showMessages(list);
                    if (refresh) view.finishRefresh();
                } else {
                    onError(new Exception(review.getMessage()));
                }
            }

            @Override
            public void onError(Exception error) {
                if (view == null) return;
                // A load error shows the message but calls neither dismissAll nor finishRefresh.
                view.showLoadError(error.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
