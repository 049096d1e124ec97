/*
 * Loads one batch of unit activities for the logged-in user. It passes that user's ruid, punitId
 * and the caller's index to PunitApi.getPunitActList and hands the parsed HouseEvent list to the
 * view. The showProgress flag decides whether the loading indicator is shown and hidden, so a
 * background refresh can run without it. onDestroy nulls the view, and both callbacks check that
 * field before using it.
 */
package app.house.event.presenter;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.bean.house.HouseEvent;
import com.syvofen.tenet.db.bean.User;

import app.client.core.http.callback.HttpCallback;
import app.house.event.view.HouseEventPresenter;
import app.house.event.view.HouseEventView;
import app.api.punit.PunitApi;

import java.util.List;

public class HouseEventPresenterImpl implements HouseEventPresenter {
    public HouseEventView view;
    public PunitApi repository;

    public HouseEventPresenterImpl(HouseEventView view) {
        this.view = view;
        this.repository = PunitApi.getInstance();
    }

    @Override
    public void loadEvents(boolean showProgress, int index) {
        // A destroyed presenter returns at once and sends no request.
        if (view == null) return;

        User user = App.getInstance().getLoginUser();
        if (user == null) {
            view.showError("请求失败");
            return;
        }

        final String punitId = user.getPunitId();
        String ruid = user.getRuid();

        // When showProgress is false, no loading indicator is shown, and the success path below
        // likewise skips hideLoading.
        if (showProgress) {
            view.showLoading();
        }

        // index is passed unchanged to the API; this presenter keeps no paging state of its own.
        repository.getPunitActList(ruid, punitId, index, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) return;
                // A null exception, produced when the response cannot be parsed, falls back to the
                // get_failure string.
                view.showError((e != null ? e.getMessage() : view.getContextInstance().getString(R.string.get_failure)));
            }

            @Override
            public void onSuccess(String jsonString) {
                if (view == null) return;
                ResponseBean bean = ResponseBean.get(jsonString);
                if (bean == null) {
                    onFailure(null);
                    return;
                }

                if (bean.isSuccess()) {
                    List<HouseEvent> ls = JSON.parseArray(bean.getData(), HouseEvent.class);
                    view.showEvents(ls);
                    if (showProgress) {
                        view.hideLoading();
                    }
                } else {
                    // A non-success response is turned into an exception holding the server
                    // message and reported through onFailure.
                    onFailure(new Exception(bean.getMessage()));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clearing the view makes late responses return without effect.
        view = null;
    }
}
