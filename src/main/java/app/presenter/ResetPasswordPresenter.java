/*
 * Resets a forgotten password in two steps: sendResetCode requests a verification code for a
 * mobile number with type "2", and resetPassword sends the mobile, that code and the new password.
 * Replies are parsed as CommonBean or RegistBean, with ecode "0" meaning success. Code requests
 * report through toasts and notify the view only on success; reset results go to the
 * ResetPasswordView, with a localised modify-failure string from the held Context when the request
 * itself fails.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.CommonBean;
import com.syvofen.tenet.bean.RegistBean;

import app.client.core.http.callback.HttpCallback;
import app.contract.ResetPasswordView;
import h.s.a.network.UploadManager;
import h.s.a.api.ApiNames;
import app.util.GsonUtil;
import app.util.JsonUtil;
import app.dialog.ToastUtil;

import java.util.HashMap;

public class ResetPasswordPresenter{

    public Context context;

    public ResetPasswordView view;

    public ResetPasswordPresenter(Activity context, ResetPasswordView view) {
        super();
        this.context = context;
        this.view = view;
    }

    public void resetPassword(String userName, String code, String password) {
        HashMap<String, String> map = new HashMap<>();
        // userName is sent under the mobile key, so it is expected to be the phone number the code
        // was sent to.
        map.put("mobile", userName);
        map.put("vcode", code);
        map.put("newPass", password);
        String params = JsonUtil.mapToJson(map).toString();
        UploadManager.getInstance().uploadSingleFile(ApiNames.RESET_PASSWORD, params, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
               // Transport failures reuse the same modify-failure string as the password-change
               // presenter.
               view.showError(context.getResources().getString(R.string.txt_modify_failure));
            }

            @Override
            public void onSuccess(String json) {
                RegistBean bean = GsonUtil.fromJsonToClass(json, RegistBean.class);
                if ("0".equals(bean.ecode)) {
                    view.onResetSuccess();
                }else {
                    view.showError(bean.msg);
                }
            }
        });
    }
    
    public void sendResetCode(String phone) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("type", "2"); //1：注册，2：重置密码
        String params = JsonUtil.mapToJson(map).toString();
        UploadManager.getInstance().uploadSingleFile(ApiNames.SEND_VCODE, params, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                ToastUtil.showToast(R.string.txt_send_failure);
            }

            @Override
            public void onSuccess(String json) {
                // CommonBean suffices here since only ecode and msg are read.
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
}
