/*
 * Drives the open-door record screen. It marks the user's message log as read on the server and
 * loads one page of open-door records. Both go through MsgLogApi with the login user's ruid and
 * punit id. Responses are parsed with ResponseBean and fastjson, and results or errors go to the
 * OpenDoorRecordView. onDestroy clears the view, so late callbacks are ignored.
 */
package app.door.guardmac.presenter;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.OpenDoorRecord;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.db.bean.User;

import app.api.punit.MsgLogApi;
import app.door.guardmac.view.OpenDoorRecordPresenter;
import app.door.guardmac.view.OpenDoorRecordView;
import app.client.core.http.callback.HttpCallback;

import java.util.List;

public class OpenDoorRecordPresenterImpl implements OpenDoorRecordPresenter {

    public OpenDoorRecordView view;

    public MsgLogApi requester;

    public OpenDoorRecordPresenterImpl(OpenDoorRecordView view) {
        this.view = view;
        this.requester = MsgLogApi.getInstance();
    }

    @Override
    public void syncDoorState() {
        if (this.view == null) {
            return;
        }
        User user = App.getInstance().getLoginUser();
        if (user == null) {
            // syncDoorState fails silently: a missing user, an unreadable body, a non-success
            // status or a network failure all leave the view untouched.
            return;
        }
        String ruid = user.getRuid();
        String punitId = user.getPunitId();
        this.requester.updateMsgLogToRead(ruid, punitId, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                if (view == null) {
                    return;
                }
                ResponseBean promptBean = ResponseBean.get(s);
                if (promptBean == null) {
                    return;
                }
                if (promptBean.isSuccess()) {
                    // Only a successful server reply tells the view that the state was synced.
                    view.onDoorStateSynced();
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    @Override
    public void loadOpenDoorRecords(final int page, final boolean isShowLoading) {
        if (this.view == null) {
            return;
        }
        User user = App.getInstance().getLoginUser();
        if (user == null) {
            view.showError(view.getContextInstance().getString(R.string.get_failure));
            return;
        }
        if (isShowLoading) {
            view.showMessage(view.getContextInstance().getString(R.string.geting));
        }
        String ruid = user.getRuid();
        String punitId = user.getPunitId();
        // The page number is forwarded unchanged to the request.
        this.requester.getMsgLogByRuid(ruid, punitId, page, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                if (view == null) {
                    return;
                }
                ResponseBean promptBean = ResponseBean.get(s);
                if (promptBean == null) {
                    // An unreadable body takes the same path as a network failure: it shows
                    // get_failure and dismisses the loading message.
                    onFailure(null);
                    return;
                }
                if (promptBean.isSuccess()) {
                    List<OpenDoorRecord> records = (List<OpenDoorRecord>) JSON.parseArray(promptBean.getData(),
                            OpenDoorRecord.class);
                    view.showOpenDoorRecords(records);
                } else {
                    // A non-success reply shows the server's message instead of get_failure.
                    view.showError(promptBean.getMessage());
                }
                // The loading message shown at the start is dismissed after either outcome, but
                // only if it was shown.
                if (isShowLoading) {
                    view.dismissAll();
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                if (isShowLoading) {
                    view.dismissAll();
                }
                view.showError(view.getContextInstance().getString(R.string.get_failure));
            }
        });
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }
}
