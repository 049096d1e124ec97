/*
 * Requests a verification code for a phone number and shows on a VerifyCodeView whether it was
 * sent. The number is sent as JSON, with the fixed type value, through UploadManager's
 * single-upload call. Gson reads the reply into CommonBean, and its ecode decides success. No
 * logged-in user is required; only a missing view stops the request.
 */
package h.s.a.l.feedback.presenter;

import android.app.Activity;
import android.content.Context;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.CommonBean;

import h.s.a.api.ApiNames;
import app.client.core.http.callback.HttpCallback;
import h.s.a.l.feedback.view.VerifyCodeSender;
import h.s.a.l.feedback.view.VerifyCodeView;
import h.s.a.network.UploadManager;
import app.util.GsonUtil;
import app.util.JsonUtil;

import java.util.HashMap;

/**
 * 发送验证码
 */
public class VerifyCodePresenter implements VerifyCodeSender {
    public VerifyCodeView view;
    public Context context;


    public VerifyCodePresenter(Activity context, VerifyCodeView view) {
        this.context = context;
        this.view = view;
    }


    @Override
    public void sendCode(String phone) {
        if (view == null) return;

        view.showProgress();

        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("type", "4");

        String url = ApiNames.SEND_VCODE;
        String json = JsonUtil.mapToJson(params).toString();
        UploadManager.getInstance().uploadSingleFile(url, json, new HttpCallback() {
                    @Override
                    public void onSuccess(String result) {
                        if (view == null) return;
                        CommonBean obj = GsonUtil.fromJsonToClass(result, CommonBean.class);
                        String ecode = obj.ecode;
                        // ecode is compared with the string "0"; any other value, including null,
                        // shows the server's msg.
                        if ("0".equals(ecode)) {
                            view.showSendSuccess(context.getString(R.string.txt_send_success));
                        } else {
                            String msg = obj.msg;
                            view.showSendError(msg);
                        }
                        view.dismissToasts();
                    }

                    @Override
                    public void onError(Exception e) {
                        if (view == null) return;
                        // A network failure shows a fixed resource string; the toasts are
                        // dismissed on every branch.
                        view.showSendError(context.getString(R.string.txt_send_failure));
                        view.dismissToasts();
                    }
                }
        );
    }
}
