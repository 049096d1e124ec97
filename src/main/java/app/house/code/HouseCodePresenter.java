/*
 * Submits a house code for a given building and unit and reports the outcome to a HouseCodeView.
 * addHouse checks the code length locally and requires a logged-in user. It serializes burId,
 * houseCode and punitId into a JSON string and sends it through UploadManager to the house code
 * update endpoint. An ecode of "0" in the reply counts as success. Transport failures only show a
 * toast and a log line, without notifying the view.
 */
package app.house.code;

import android.app.Activity;
import android.content.Context;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import h.s.a.api.ApiNames;
import com.syvofen.tenet.bean.ReturnBean;
import com.syvofen.tenet.db.bean.User;
import app.client.core.http.callback.HttpCallback;
import h.s.a.network.UploadManager;
import app.util.GsonUtil;
import app.util.JsonUtil;
import app.util.Logger;
import app.dialog.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class HouseCodePresenter {

    public static String TAG = "HouseCodePresenter";
    public Context context;
    public HouseCodeView view;

    public HouseCodePresenter(Activity activity, HouseCodeView view){
        this.context = activity;
        this.view = view;

    }

    public void addHouse(String houseCode, long burId, long punitId){
        // Codes shorter than six characters are rejected before any request is sent: "12345" fails
        // and "123456" passes.
        if (houseCode.isEmpty() || houseCode.length() < 6){
            view.showError("请输入正确的密码");
            return;
        }

        // The user serves only as a login check; none of its fields go into the request.
        User user = App.getInstance().getLoginUser();
        if (user == null) {
            return;
        }

        Map<String, String> param = new HashMap();
        // The ids are sent as decimal strings, so burId 12 becomes "12".
        param.put("burId", burId+"");
        param.put("houseCode", houseCode);
        param.put("punitId", punitId+"");

        String json = JsonUtil.mapToJson(param).toString();

        UploadManager.getInstance().uploadSingleFile(ApiNames.UPDATE_HOUSE_CODE, json, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                ToastUtil.showToast(R.string.txt_getHouseList_failure);
                Logger.log(TAG, "---> addHouse onFailure");
            }

            @Override
            public void onSuccess(String s) {
                Logger.log(TAG, "---> addHouse response:" + s);

                ReturnBean bean = GsonUtil.fromJsonToClass(s, ReturnBean.class);
                // The ecode is compared as a string, so only exactly "0" counts as success; any
                // other code shows the server's msg.
                if ("0".equals(bean.getEcode())) {
                    view.showSuccess("修改成功");

                } else {
                    view.showError(bean.msg);
                }
            }
        });
    }
}
