/*
 * Fetches the detail record of one job and shows it in a WorkDetailView. getJobDetail posts the
 * caller's job id and punitId through the shared UploadManager. On reply the response envelope is
 * parsed first. Only when its status code is 0 is its data part decoded as a WorkDataBean and
 * handed to showWorkDetail, while non-zero codes and transport errors go to onFailure.
 */
package h.s.a.l.f0.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.bean.WorkDataBean;
import com.syvofen.tenet.db.bean.User;

import h.s.a.api.ApiNames;
import app.util.GsonUtil;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.MiscUtil;
import h.s.a.l.f0.contract.WorkDetailView;
import app.client.core.http.callback.HttpCallback;
import h.s.a.network.UploadManager;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetWorkDetailPresenter {

    public static String TAG = "GetWorkDetailPresenter";

    public Context context;
    public WorkDetailView view;


    public GetWorkDetailPresenter(Context context, WorkDetailView view) {
        this.context = context;
        this.view = view;
    }

    public void getJobDetail(String jid, String punitId) {
        User user = App.getInstance().getLoginUser();
        // The logged-in user is only checked for presence, and without one the method returns
        // silently. punitId comes from the argument.
        if (user == null) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("jobId", jid);
        String jsonParam = JsonUtil.mapToJson(params).toString();
        UploadManager.getInstance().uploadSingleFile(ApiNames.JOB_DETAIL_BY_ID, jsonParam, new HttpCallback() {
            @Override
            public void onFailure(Exception exp) {
                String failure = context.getResources().getString(R.string.txt_failure);
                view.onFailure(failure);
                Logger.info(TAG, "---> getJobDetailById onFailure ");
            }

            @Override
            public void onSuccess(final String json) {
                Logger.info(TAG, "---> getJobDetailById response:" + json);
                try {
                    ResponseBean rb = MiscUtil.parseResponse(json);
                    int statusCode = rb.getStatusCode();
                    if (statusCode == 0) {
                        // TypeToken supplies the target type to GsonUtil.fromJson, and its result
                        // is cast to WorkDataBean.
                        Type type = new TypeToken<WorkDataBean>() {
                        }.getType();
                        WorkDataBean workDataBean = (WorkDataBean) GsonUtil.fromJson(rb.getData(), type);
                        // A null decode result leaves the view without any callback.
                        if (workDataBean != null) {
                            view.showWorkDetail(workDataBean);
                        }
                    } else {
                        view.onFailure(rb.getMessage());
                    }
                } catch (Exception e) {
                    // Exceptions from parsing are only logged.
                    Logger.info(TAG, "---> getJobDetailById Exception" + e.getMessage());
                }
            }
        });

    }
}
