/*
 * Handles sign-up in two steps over UploadManager: sendRegisterCode asks for a verification code
 * for a mobile number, and register submits that number, the code and a password. Both send a JSON
 * string map and parse the reply, treating ecode "0" as success. Code sending reports through
 * toasts and tells the view only on success, while registration reports both outcomes to the
 * RegisterView, using a localised string from the held Context on transport failure.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.CommonBean;
import com.syvofen.tenet.bean.RegistBean;

import app.client.core.http.callback.HttpCallback;
import app.contract.RegisterView;
import h.s.a.network.UploadManager;
import h.s.a.api.ApiNames;
import app.util.GsonUtil;
import app.util.JsonUtil;
import app.dialog.ToastUtil;

import java.util.HashMap;

public class RegisterPresenter {

    public Context context;

    public RegisterView view;

    public RegisterPresenter(Activity context, RegisterView view) {
        this.context = context;
        this.view = view;
    }

    public void sendRegisterCode(String phone) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("type", "1"); //1：注册，2：重置密码
        String params = JsonUtil.mapToJson(map).toString();
        // The send result is shown as a toast in every case; the view hears only of success, so a
        // failed send leaves the view's state unchanged.
        UploadManager.getInstance().uploadSingleFile(ApiNames.SEND_VCODE, params, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
               ToastUtil.showToast(R.string.txt_send_failure);
            }

            @Override
            public void onSuccess(String json) {
                CommonBean bean = GsonUtil.fromJsonToClass(json, CommonBean.class);
                if ("0".equals(bean.ecode)) {
                    ToastUtil.showToast(R.string.txt_send_success);
                    view.onSendCodeSuccess();
                } else {
                    ToastUtil.showToastText(bean.msg);
                }
            }
        });
    }

    public void register(String mobileNum, String checkCode, String password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobileNum);
        map.put("vcode", checkCode);
        // The password key is spelt passWord here, unlike newPass in the reset and change
        // requests.
        map.put("passWord", password);
        String params = JsonUtil.mapToJson(map).toString();
        UploadManager.getInstance().uploadSingleFile(ApiNames.REGISTER, params, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                view.showError(context.getResources().getString(R.string.txt_regist_failure));
            }

            @Override
            public void onSuccess(String json) {
                RegistBean bean = GsonUtil.fromJsonToClass(json, RegistBean.class);
                // A code other than "0" passes the server's msg straight to the view.
                if("0".equals(bean.ecode)) {
                    view.onRegisterSuccess();
                }else {
                    view.showError(bean.msg);
                    String msg = "**********" + bean.msg;
                }
            }
        });
    }


}
