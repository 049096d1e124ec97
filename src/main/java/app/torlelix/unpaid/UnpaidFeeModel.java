/*
 * Acts as a pay-tip callback. When confirmed, it posts an empty JSON body to the UNPAID_FEE
 * endpoint through UploadManager. On a zero status code, it parses the data into a TorleLix object
 * and shows it on the TorleLixTipsView. A failed request shows an error string, while problems
 * while handling the response are caught and only logged.
 */
package app.torlelix.unpaid;

import android.app.Activity;
import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.TorleLixTipsBean;
import com.syvofen.tenet.bean.ResponseBean;

import h.s.a.api.ApiNames;
import app.client.core.http.callback.HttpCallback;
import h.s.a.network.UploadManager;
import app.jaldalor.contract.PayTipCallback;
import app.jaldalor.contract.TorleLixTipsView;
import app.util.GsonUtil;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.MiscUtil;

import java.util.HashMap;
import java.util.Map;

public class UnpaidFeeModel implements PayTipCallback {
    public String tag = UnpaidFeeModel.class.getSimpleName();
    public Context context;
    public TorleLixTipsView view;

    public UnpaidFeeModel(Activity context, TorleLixTipsView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onConfirm() {
        // Without a logged-in user, the confirm does nothing.
        if (App.getInstance().getLoginUser() == null) return;
        Map<String, String> map = new HashMap<>();
        // The map is empty, so the request body is an empty JSON object.
        String jsonObject = JsonUtil.mapToJson(map).toString();
        UploadManager.getInstance().uploadSingleFile(ApiNames.UNPAID_FEE, jsonObject, new HttpCallback() {
            @Override public void onFailure(Exception e) {
                view.showTipsError(context.getString(R.string.txt_getHouseList_failure));
                Logger.log(tag, "---> getUnpaidFee onFailure " + e.getMessage());
            }

            @Override public void onResponse(String response) {
                try {
                    Logger.log(tag, "---> getPayFee onResponse:" + response);
                    ResponseBean bean = MiscUtil.parseResponse(response);
                    if (bean.getStatusCode() == 0) {
                        TorleLixTipsBean.TorleLix torleLix = GsonUtil.fromJson(bean.getData(), new TypeToken<TorleLixTipsBean.TorleLix>() {
                        }.getType());
                        if (torleLix != null) {
                            torleLix.getPunitFee();
                            // These log lines read the first punitFee entry, so an empty or null
                            // list throws here. The catch below then logs the exception, and
                            // showTips is skipped.
                            Logger.log(tag, "---> bean.getPunitFee() size == " + torleLix.getPunitFee().size());
                            Logger.log(tag, "---> bean.getPunitFee() getMoney == " + torleLix.getPunitFee().get(0).getMoney());
                            view.showTips(torleLix);
                        }

                    }
                } catch (Exception e) {
                    // Any exception during parsing or display is logged by its message only, and
                    // the view gets no error callback.
                    Logger.log(tag, e.getMessage());
                }
            }
        });
    }
}
