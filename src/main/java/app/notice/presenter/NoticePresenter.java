/*
 * Sends notice requests for the logged-in user through UploadManager, using JSON built from a
 * string map. markRead posts the punit id and notice id without a callback. loadNotices posts the
 * punit id, page number and a type flag, then reports either the parsed MsgListBean or an error to
 * the NoticeView.
 */
package app.notice.presenter;

import android.content.Context;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.MsgListBean;
import com.syvofen.tenet.db.bean.User;
import com.syvofen.tenet.module.notice.activity.NoticeActivity;

import app.notice.callback.NoticeView;

import h.s.a.api.ApiNames;
import app.client.core.http.callback.HttpCallback;
import h.s.a.network.UploadManager;
import app.util.GsonUtil;
import app.util.JsonUtil;

import java.util.HashMap;

public class NoticePresenter {
    public Context context;
    public NoticeView view;

    public NoticePresenter(Context context, NoticeView view) {
        this.context = context;
        this.view = view;
    }

    public void markRead(int noticeId) {
        User loginUser = App.getInstance().getLoginUser();
        if(null == loginUser) return;

        HashMap<String,String> map = new HashMap<>();
        map.put("punitId",loginUser.getPunitId());
        map.put("noticeId", "" + noticeId);

        String params = JsonUtil.mapToJson(map).toString();
        // A null callback makes the read mark fire-and-forget, so this method reports no result or
        // failure.
        UploadManager.getInstance().uploadSingleFile(ApiNames.ADD_NOTICE_READER, params,null);
    }

    public void loadNotices(int type, int pageNum) {
        User loginUser = App.getInstance().getLoginUser();
        if(null == loginUser) {
            // Without a logged-in user the view gets an empty error message and no request is
            // sent.
            if (null != view) {
                view.showError("");
            }
            return;
        }

        HashMap<String,String> map = new HashMap<>();
        map.put("punitId",loginUser.getPunitId());
        map.put("pageNum", ""+pageNum);
        // TYPE_ALERT maps to type "1"; every other value, including unknown ones, maps to "0".
        if (type == NoticeActivity.TYPE_ALERT) {
            map.put("type", "1");
        } else {
            map.put("type", "0");
        }

        String params = JsonUtil.mapToJson(map).toString();
        UploadManager.getInstance().uploadSingleFile(ApiNames.PUNIT_NOTICE_LIST, params, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                // The exception's message is dropped, and the view gets the fixed get_failure
                // string instead.
                view.showLoadFailure(context.getString(R.string.get_failure));
            }

            @Override
            public void onSuccess(String data) {
                MsgListBean listBean = GsonUtil.fromJsonToClass(data, MsgListBean.class);
                   // An ecode of "0" counts as success; any other code passes the server's msg to
                   // showError.
                   if("0".equals(listBean.ecode)) {
                       view.showNotices(listBean);
                   } else {
                       view.showError(listBean.msg);
                   }
            }
        });
    }
}
