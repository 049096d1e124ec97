/*
 * Loads one page of live monitoring videos for the logged-in user and hands the result to a
 * MonitoringView. loadVideos reads the user's punit id and ruid, optionally shows a loading
 * message, and calls VideoApi.getVideoLiveList. The anonymous callback parses the response and
 * passes either the videos or an error to the view. The showLoading flag is captured by the
 * callback, so dismissAll runs only when the message was shown.
 */
package app.monitoring.presenter;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.bean.monitoring.MonitoringVideo;
import com.syvofen.tenet.db.bean.User;

import app.api.punit.VideoApi;
import app.monitoring.callback.MonitoringView;
import app.monitoring.callback.VideoLoadCallback;

import app.client.core.http.callback.HttpCallback;

import java.util.List;

public class MonitoringPresenter implements VideoLoadCallback {
    public VideoApi apiClient;
    public MonitoringView view;

    public MonitoringPresenter(MonitoringView view) {
        this.view = view;
        apiClient =  VideoApi.getInstance();
    }

    @Override
    public void loadVideos(int pageNum, boolean showLoading) {
        // With no view or no logged-in user the call returns silently, so no loading message
        // appears and no request is made.
        if (null == view )return;

        User user = App.getInstance().getLoginUser();
        if (null == user) { return;}

        if (showLoading) {
            view.showMessage(view.getContextInstance().getString(R.string.geting));
        }

        final String punitId = user.getPunitId();
        final String uid = user.getRuid();

        apiClient.getVideoLiveList(punitId, uid, pageNum, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                if (null == view)return;

                view.showError(e.getMessage());
                if (showLoading)view.dismissAll();
            }

            @Override
            public void onSuccess(String data) {
                if (null == view)return;

                ResponseBean responseBean = ResponseBean.get(data);
                if (!responseBean.isSuccess()) {
                    // A server-side rejection is routed through onFailure, so the error display
                    // and the loading dismissal follow the same path as a network failure.
                    onFailure(new Exception(responseBean.getMessage()));
                    return;
                }

                String respData = responseBean.getData();
                // The response's data field is parsed as a JSON array of MonitoringVideo and
                // passed to the view as it is.
                List<MonitoringVideo> videos = JSON.parseArray(respData, MonitoringVideo.class);
                view.showVideos(videos);
                if (showLoading)view.dismissAll();
            }
        });
    }
}
