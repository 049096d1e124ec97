/*
 * Fetches one page of door-opening records for a residence and shows them on an
 * OpenDoorRecordView. The caller picks whether a full loading state is shown. If it is, success
 * also switches the view back to content. Server errors and network failures both end in
 * showError. After onDestroy clears the view, callbacks do nothing.
 */
package app.house.member.presenter;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.bean.house.HouseOpenDoorRecord;
import com.syvofen.tenet.db.bean.User;

import app.house.member.contract.MemberRoleView;
import app.house.member.contract.OpenDoorRecordView;
import app.api.punit.PunitApi;
import app.client.core.http.callback.HttpCallback;

import java.util.List;

public class OpenDoorRecordPresenterImpl implements MemberRoleView {

    public OpenDoorRecordView view;
    public PunitApi repository;

    public OpenDoorRecordPresenterImpl(OpenDoorRecordView view) {
        this.view = view;
        this.repository = PunitApi.getInstance();
    }

    @Override
    public void loadOpenDoorRecords(boolean needShowLoading, String punitId, int page) {
        if (view == null) return;
        User user = App.getInstance().getLoginUser();
        if (user == null) {
            view.showError("请求失败");
            // No loading was shown yet, so only the error needs to be displayed.
            return;
        }
        String ruid = user.getRuid();
        if(needShowLoading) view.showLoading();
        repository.getDoorOpenLogList(ruid, punitId, page, new HttpCallback() {
            @Override
            public void onSuccess(String res) {
                if (view == null) return;
                ResponseBean result = ResponseBean.get(res);
                if (result == null) {
                    onFailure(null);
                    return;
                }
                if (result.isSuccess()) {
                    List<HouseOpenDoorRecord> records = JSON.parseArray(result.getData(), HouseOpenDoorRecord.class);
                    view.showRecords(records);
                    // showContent is called only when loading was shown, so silent refreshes such
                    // as paging keep the current screen state.
                    if(needShowLoading) view.showContent();
                } else {
                    // A server-side failure is wrapped in an Exception carrying the server
                    // message, so onFailure shows that message.
                    onFailure(new Exception(result.getMessage()));
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (view == null) return;
                // A null exception, from an unparseable reply, falls back to the generic
                // get_failure string.
                view.showError(e != null ? e.getMessage() : view.getContextInstance().getString(R.string.get_failure));
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
