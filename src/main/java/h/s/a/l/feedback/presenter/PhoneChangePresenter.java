/*
 * Asks the server to move the logged-in account to a new mobile number, confirmed by a
 * verification code, and shows the outcome on a PhoneChangeView. The number and code are sent as a
 * JSON string through UploadManager's single-upload call, with no file attached. Each callback
 * checks the view, shows success or an error, then dismisses the toasts.
 */
package h.s.a.l.feedback.presenter;

import android.app.Activity;
import android.content.Context;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ResponseBean;

import h.s.a.api.ApiNames;
import app.client.core.http.callback.HttpCallback;
import h.s.a.l.feedback.view.PhoneChangeView;
import h.s.a.l.feedback.view.PhoneChanger;
import h.s.a.network.UploadManager;
import app.util.JsonUtil;
import app.util.MiscUtil;

import java.util.HashMap;

public class PhoneChangePresenter implements PhoneChanger {
    public PhoneChangeView view;
    public Context context;

    public PhoneChangePresenter(Activity context, PhoneChangeView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void changePhone(String newPhone, String verifyCode) {
        if (view == null) return;
        view.showProgress();
        // Returns without calling the server when no user is logged in.
        if (App.getInstance().getLoginUser() == null) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", newPhone);
        params.put("vcode", verifyCode);
        String url = ApiNames.CHANGE_MOBILE;

        String json = JsonUtil.mapToJson(params).toString();
        UploadManager.getInstance().uploadSingleFile(
                url, json, new HttpCallback() {
                    @Override
                    public void onSuccess(String result) {
                        if (view == null) return;
                        ResponseBean responseBean = MiscUtil.parseResponse(result);
                        // Status 0 means the number was changed, and the success text tells the
                        // user to log in again with the new number; other statuses show the
                        // server's message.
                        if (responseBean.getStatusCode() == 0) {
                            view.showChangeSuccess("修改成功，请用修改的手机号重新登录");
                        } else {
                            view.showChangeError(responseBean.getMessage());
                        }
                        view.dismissToasts();
                    }

                    @Override
                    public void onError(Exception e) {
                        if (view == null) return;
                        // A network failure shows a fixed string from the resources of the
                        // Activity passed to the constructor, not the exception text.
                        String str = context.getResources().getString(R.string.txt_modify_failure);
                        view.showChangeError(str);
                        view.dismissToasts();
                    }
                }
        );
    }

}
