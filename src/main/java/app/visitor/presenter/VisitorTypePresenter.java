/*
 * Loads the two lists the visitor edit screen needs: visitor types for the user's punit and
 * authorized houses for the user. Each list goes to VisitorEditView, and failures are reported
 * through view.onFailure. The two requests parse their responses differently and can be made in
 * any order. onDestroy clears the view so that late callbacks return early.
 */
package app.visitor.presenter;

import com.syvofen.tenet.App;
import com.syvofen.tenet.bean.NewHouseBean;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.bean.VisitorTypeBean;
import com.syvofen.tenet.db.bean.User;

import app.api.punit.VisitorApi;
import app.client.core.http.callback.HttpCallback;
import app.util.GsonUtil;
import app.util.JsonUtil;
import app.util.MiscUtil;
import app.visitor.contract.VisitorEditPresenter;
import app.tenet.core.module.visitor.contract.VisitorEditView;

import java.util.ArrayList;

public class VisitorTypePresenter implements VisitorEditPresenter {
    public VisitorEditView view;
    public VisitorApi service;

    public VisitorTypePresenter(VisitorEditView view) {
        this.view = view;
        service = VisitorApi.getInstance();
    }

    /**
     * JsonUtil turns the success data into a list of VisitorTypeBean. A network failure reports an
     * empty message, and a server error reports the server's message.
     */
    @Override
    public void loadVisitorTypes() {
        User user = App.getInstance().getLoginUser();
        if (user == null) return;
        String punitId = user.getPunitId();
        service.getLinkInfo(punitId, new HttpCallback() {
            @Override
            public void onFailure(Exception error) {
                if (view == null) return;
                view.onFailure("");
            }

            @Override
            public void onSuccess(String result) {
                if (view == null) return;

                ResponseBean responseBean = MiscUtil.parseResponse(result);
                if (responseBean.isSuccess()) {
                    ArrayList<VisitorTypeBean> visitorTypes = JsonUtil.jsonToList(responseBean.getData(), VisitorTypeBean.class);
                    view.showVisitorTypes(visitorTypes);
                } else {
                    view.onFailure(responseBean.getMessage());
                }
            }
        });
    }

    @Override
    public void loadHouses() {
        User user = App.getInstance().getLoginUser();
        if (user == null) return;
        String ruid = user.getRuid();
        String punitId = user.getPunitId();
        service.getAuthInfo(ruid, punitId, new HttpCallback() {
            @Override
            public void onFailure(Exception error) {
                if (view == null) return;
                view.onFailure("");
            }

            @Override
            public void onSuccess(String result) {
                if (view == null) return;

                NewHouseBean responseBean = GsonUtil.fromJsonToClass(result, NewHouseBean.class);
                // The whole body is read as a NewHouseBean. An ecode equal to the string 0 counts
                // as success, and then its data list goes to showHouses; any other ecode sends msg
                // to onFailure.
                if ("0".equals(responseBean.ecode)) {
                    view.showHouses(responseBean.data);
                } else {
                    view.onFailure(responseBean.msg);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
