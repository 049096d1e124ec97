/*
 * Fetches the payment page base URLs from the server and builds the URL for one car, which the
 * view then opens. pay checks the logged-in user and the required fields, then sends the request.
 * When ecode is "0" the returned URLs go to buildPayUrl, which picks the base URL and the query by
 * pay type.
 */
package app.valbetia.presenter;

import android.app.Activity;
import android.content.Context;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ValbeTiaH5Bean;
import com.syvofen.tenet.db.bean.User;

import h.s.a.api.ApiNames;
import app.client.core.http.callback.HttpCallback;
import app.valbetia.contract.ValbeTiaPayActions;
import app.valbetia.contract.ValbeTiaPayView;
import h.s.a.network.UploadManager;
import app.util.GsonUtil;
import app.util.JsonUtil;
import app.util.TimeTextUtil;

import java.util.HashMap;
import java.util.Map;

public class ValbeTiaPayPresenter implements ValbeTiaPayActions {
    public Context context;
    public ValbeTiaPayView view;

    public ValbeTiaPayPresenter(Activity context, ValbeTiaPayView view) {
        this.context = context;
        this.view = view;
    }


    @Override
    public void pay(String plateNum, String type, String cardPoolId, String punitId) {
        User user = App.getInstance().getLoginUser();
        // With no logged-in user, pay returns without a request and without calling the view.
        if (user == null) {
            return;
        }
        String unitKey = user.getUnitKey();
        String ruid = user.getRuid();
        Map<String, String> parmas = new HashMap<>();

        String json = JsonUtil.mapToJson(parmas).toString();
        // A blank unit key, plate or ruid also ends the call silently, before anything is sent.
        if (TimeTextUtil.isBlankText(unitKey) || TimeTextUtil.isBlankText(plateNum) || TimeTextUtil.isBlankText(ruid)) {
            return;
        }

        UploadManager.getInstance().uploadSingleFile(ApiNames.PAY_URL, json, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                ValbeTiaH5Bean bean = GsonUtil.fromJsonToClass(result, ValbeTiaH5Bean.class);
                if ("0".equals(bean.ecode)) {
                    ValbeTiaH5Bean.H5URL url = bean.data;
                    // Missing URL data is ignored, with no view callback.
                    if (url == null) {
                        return;
                    }

                    buildPayUrl(url, plateNum, type, cardPoolId, user, punitId);
                } else {
                    view.onFailure(bean.msg);
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.onFailure(context.getString(R.string.online_payment_failure));
            }
        });
    }

    /**
     * Only types "4", "2" and "7" produce a URL. Example: type "2", punitId "P1", plate "A1" and
     * ruid "R9" give monthUrl + "?punitId=P1&plateNum=A1&ruid=R9".
     */
    public final void buildPayUrl(ValbeTiaH5Bean.H5URL url, String plateNum, String type, String cardPoolId, User user, String punitId) {
        String finalUrl;
        if (type.equals("4")) {
            // The unit key is appended straight after url.url with no separator, and the query
            // then continues with "&", so the start of the query must come from url.url.
            finalUrl = url.url + user.getUnitKey() + "&plateNum=" + plateNum + "&ruid=" + user.getRuid();
        } else if (type.equals("2")) {
            finalUrl = url.monthUrl + "?punitId=" + punitId + "&plateNum=" + plateNum + "&ruid=" + user.getRuid();
        } else if (type.equals("7")) {
            finalUrl = url.cpUrl + "?punitId=" + punitId + "&plateNum=" + plateNum + "&cardPoolId=" + cardPoolId + "&ruid=" + user.getRuid();
        } else {
            // Any other type reports that this car does not yet support payment, and nothing is
            // opened.
            view.onFailure("该车暂不支持缴费");
            return;
        }
        view.openPayUrl(finalUrl);
    }
}
