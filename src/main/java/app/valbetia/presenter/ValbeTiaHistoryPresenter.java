/*
 * Requests the order history from a given start time up to now and passes the reply to the view.
 * The time window goes out as a JSON body through UploadManager. When ecode is "0" the whole
 * parsed bean goes to showHistory; any other code sends its msg to onFailure.
 */
package app.valbetia.presenter;

import android.app.Activity;
import android.content.Context;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ValbeTiaHistoryBean;

import h.s.a.api.ApiNames;
import app.client.core.http.callback.HttpCallback;
import app.valbetia.contract.ValbeTiaHistoryQuery;
import app.valbetia.contract.ValbeTiaHistoryView;
import h.s.a.network.UploadManager;
import app.util.GsonUtil;
import app.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class ValbeTiaHistoryPresenter implements ValbeTiaHistoryQuery {
    public Context context;
    public ValbeTiaHistoryView view;

    public ValbeTiaHistoryPresenter(Activity context, ValbeTiaHistoryView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void queryHistory(long beginTime) {
        App.getInstance().getLoginUser();
        Map<String, String> parmas = new HashMap<>();
        parmas.put("beginTime", beginTime + "");

        // endTime is the current time in whole seconds, e.g. 12345678 ms becomes "12345", while
        // beginTime is sent as passed, with no conversion.
        parmas.put("endTime", (System.currentTimeMillis() / 1000) + "");

        String json = JsonUtil.mapToJson(parmas).toString();
        UploadManager.getInstance().uploadSingleFile(ApiNames.PAY_ORDER_LIST, json, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                ValbeTiaHistoryBean bean = GsonUtil.fromJsonToClass(result, ValbeTiaHistoryBean.class);
                if ("0".equals(bean.ecode)) {
                    view.showHistory(bean);
                } else {
                    view.onFailure(bean.msg);
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.onFailure(context.getString(R.string.error_network_error));
                // After the network error text, an empty tip is also sent.
                view.showTip("");
            }
        });
    }

}
