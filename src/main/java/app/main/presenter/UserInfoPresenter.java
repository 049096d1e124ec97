/*
 * Loads the user's registered info and checks for an app upgrade, reporting each result to a
 * UserInfoView. Unlike the other presenters it has no onDestroy, and view is only set in the
 * constructor. loadUser goes through UserApi and ResponseBean. checkVersion posts a JSON body
 * through UploadManager and parses the raw reply itself.
 */
package app.main.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.App;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.bean.VerInfoBean;
import com.syvofen.tenet.config.AppConfig;
import com.syvofen.tenet.db.bean.User;

import h.s.a.api.ApiNames;
import app.api.punit.UserApi;
import app.client.core.http.callback.HttpCallback;
import app.main.contract.UserInfoView;
import h.s.a.network.UploadManager;
import app.util.GsonUtil;
import app.util.JsonUtil;
import app.util2.AppUtils;

import java.util.HashMap;

public class UserInfoPresenter {
    private Context context;
    private UserApi userApi;
    private UserInfoView view;

    public UserInfoPresenter(Context context, UserInfoView view){
        this.context = context;
        this.view = view;
        userApi = UserApi.getInstance();
    }

    /**
     * Only a successful reply reaches the view. An unreadable reply goes to onError, which does
     * nothing, and a non-success reply is dropped silently.
     */
    public void loadUser(){
        if (view == null) return;
        User user = App.getInstance().getLoginUser();
        if (user == null) return;

        userApi.getRegUserInfoById(user.getRuid(), new HttpCallback() {
            @Override
            public void onError(Exception e) {
                if (view == null) return;
            }

            @Override
            public void onSuccess(String response) {
                if (view == null) return;
                ResponseBean bean = ResponseBean.get(response);
                if (bean == null) {
                    onError(null);
                    return;
                }

                if (bean.isSuccess()) {
                    User u = JSON.parseObject(bean.getData(), User.class);
                    view.showUser(u);
                }
            }

        });
    }

    /**
     * Builds a map with currentVer, appIden and, on the K800 channel build only, channel "2". It
     * then sends the map as JSON to VER_UPGRADE through uploadSingleFile.
     */
    public void checkVersion() {
        HashMap<String,String> params = new HashMap();
        params.put("currentVer", AppUtils.getVersionName());
        if(AppConfig.isDeliyunK800Channel()) {
            params.put("channel", "2");
        }
        params.put("appIden","personal-xereno");

        // The map is turned into a JSON object and then into a string, because uploadSingleFile
        // takes the body as a string.
        String json = JsonUtil.mapToJson(params).toString();

        UploadManager.getInstance().uploadSingleFile(ApiNames.VER_UPGRADE, json, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    VerInfoBean verInfo = GsonUtil.fromJsonToClass(result , VerInfoBean.class);
                    view.showVersionInfo(verInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }
}
