/*
 * Loads one page of the logged-in user's records and routes the result to a CmpRepRecordeView. The
 * request carries the user's punitId and the page string. The response is parsed directly into
 * CmpRepRecordeList, and its ecode chooses between the data, empty and failure callbacks. Each
 * path through the callback ends in exactly one view method.
 */
package h.s.a.l.f0.presenter;

import android.content.Context;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.CmpRepRecordeBean;
import com.syvofen.tenet.bean.CmpRepRecordeList;
import com.syvofen.tenet.db.bean.User;

import h.s.a.api.ApiNames;
import app.util.GsonUtil;
import app.util.JsonUtil;
import app.util.Logger;
import h.s.a.l.f0.contract.CmpRepRecordeView;
import app.client.core.http.callback.HttpCallback;
import h.s.a.network.UploadManager;

import java.util.HashMap;
import java.util.List;

public class GetCmpRepRecorePresenter {
    public static String TAG = "GetCmpRepRecordePresenter";

    public Context context;
    public CmpRepRecordeView view;


    public GetCmpRepRecorePresenter(Context context, CmpRepRecordeView view) {
        this.context = context;
        this.view = view;
    }

    public void getCmpRepRecorde(String page) {

        User user = App.getInstance().getLoginUser();
        // Without a logged-in user nothing is sent and the view is not called.
        if (user == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // Here punitId is taken from the logged-in user, not from the caller.
        params.put("punitId", user.getPunitId());
        params.put("page", page);
        String jsonParam = JsonUtil.mapToJson(params).toString();

        UploadManager.getInstance().uploadSingleFile(ApiNames.CMP_REP_RECORDE_LIST, jsonParam, new HttpCallback() {
            @Override
            public void onFailure(Exception exp) {
                String failure = context.getResources().getString(R.string.txt_failure);
                view.onFailure(failure);
                Logger.info(TAG, "---> getWorkList onFailure ");
            }

            @Override
            public void onSuccess(final String json) {
                Logger.info(TAG, "---> getWorkList response:" + json);
                try {
                    CmpRepRecordeList cmpRecorde = GsonUtil.fromJsonToClass(json, CmpRepRecordeList.class);
                    // ecode is compared as a string, so a missing (null) ecode falls to the
                    // failure branch along with msg.
                    if ("0".equals(cmpRecorde.ecode)) {
                        List<CmpRepRecordeBean> dataList = cmpRecorde.data;
                        // A null or zero-length list is shown as empty rather than as an error:
                        // ecode "0" with data [] calls showEmpty.
                        if (dataList != null && dataList.size() > 0) {
                            view.onSuccess(cmpRecorde.data);
                        } else {
                            view.showEmpty("暂无工单记录");
                        }
                    } else {
                        view.onFailure(cmpRecorde.msg);
                    }
                } catch (Exception e) {
                    Logger.info(TAG, "---> getWorkList Exception" + e.getMessage());
                    // Parse errors show the generic localized failure text, not the exception
                    // message.
                    view.onFailure(context.getResources().getString(R.string.txt_failure));
                }
            }
        });

    }
}
