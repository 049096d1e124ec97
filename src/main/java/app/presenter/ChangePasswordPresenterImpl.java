/*
 * Sends a password change for the signed-in user as a JSON string map through UploadManager, then
 * reports back to the ChangePasswordView. The callback parses the reply into RegistBean: ecode "0"
 * means success, any other code shows the server's msg, and a transport failure shows a localised
 * failure string read through the held Context.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.RegistBean;

import app.client.core.http.callback.HttpCallback;
import app.contract.ChangePasswordPresenter;
import app.contract.ChangePasswordView;
import h.s.a.network.UploadManager;
import h.s.a.api.ApiNames;
import app.util.GsonUtil;
import app.util.JsonUtil;

import java.util.HashMap;

public class ChangePasswordPresenterImpl implements ChangePasswordPresenter {

    public Context context;

    public ChangePasswordView view;

    public ChangePasswordPresenterImpl(Activity context, ChangePasswordView view) {
        super();
        this.context = context;
        this.view = view;
    }

    @Override
    public void changePassword(String oldPassword, String newPassword) {
        // With no logged-in user the call returns silently, so the view receives no callback at
        // all.
        if (App.getInstance().getLoginUser() == null) return;
        HashMap<String, String> map = new HashMap<>();
        map.put("oldPass", oldPassword);
        map.put("newPass", newPassword);
        String params = JsonUtil.mapToJson(map).toString();
        UploadManager.getInstance().uploadSingleFile(ApiNames.UPDATE_PASSWORD, params, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                view.showError(context.getResources().getString(R.string.txt_modify_failure));
            }

            @Override
            public void onSuccess(String json) {
                RegistBean bean = GsonUtil.fromJsonToClass(json, RegistBean.class);
                // Comparing with the literal first keeps a null ecode on the error branch instead
                // of throwing.
                if ("0".equals(bean.ecode)) {
                    view.onChangeSuccess();
                } else {
                    view.showError(bean.msg);
                }
            }
        });
    }
}
