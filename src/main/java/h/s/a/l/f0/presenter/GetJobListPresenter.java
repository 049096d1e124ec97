/*
 * Requests one page of the logged-in user's jobs, filtered by a payment flag, and passes the
 * parsed list to a JobListView. The body is built from the user's punitId plus the caller's isPay
 * and page. The response is parsed directly into JobListBean, whose ecode selects showJobList or
 * onFailure.
 */
package h.s.a.l.f0.presenter;

import android.content.Context;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.JobListBean;
import com.syvofen.tenet.db.bean.User;

import h.s.a.api.ApiNames;
import app.util.GsonUtil;
import app.util.JsonUtil;
import app.util.Logger;
import h.s.a.l.f0.contract.JobListView;
import app.client.core.http.callback.HttpCallback;
import h.s.a.network.UploadManager;

import java.util.HashMap;

public class GetJobListPresenter {
    public static String TAG = "getJobListPresenter";

    public Context context;
    public JobListView view;

    public GetJobListPresenter(Context context, JobListView view) {
        this.context = context;
        this.view = view;
    }

    public void getJobList(String isPay, int page) {
        User user = App.getInstance().getLoginUser();
        // When no user is logged in, the method returns without sending anything or notifying the
        // view.
        if (user == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("punitId", user.getPunitId());
        params.put("isPay", isPay);
        // page becomes its decimal string, so 2 becomes "2", because every parameter is a String.
        params.put("page", page + "");
        String jsonParam = JsonUtil.mapToJson(params).toString();
        Logger.debug(TAG, "---> getJobListByRuid data:" + jsonParam);
        UploadManager.getInstance().uploadSingleFile(ApiNames.JOB_LIST_BY_RUID_2, jsonParam, new HttpCallback() {
            @Override
            public void onFailure(Exception exp) {
                String failure = context.getResources().getString(R.string.txt_failure);
                view.onFailure(failure);
                Logger.info(TAG, "---> getJobListByRuid onFailure ");
            }

            @Override
            public void onSuccess(final String json) {
                Logger.info(TAG, "---> getJobListByRuid response:" + json);
                try {
                    JobListBean jobList = GsonUtil.fromJsonToClass(json, JobListBean.class);
                    // ecode "0" passes the whole bean to showJobList, and any other value sends
                    // msg to onFailure.
                    if ("0".equals(jobList.ecode)) {
                        view.showJobList(jobList);
                    } else {
                        view.onFailure(jobList.msg);
                    }
                } catch (Exception e) {
                    // Parse exceptions are only logged, and no view callback follows.
                    Logger.info(TAG, "---> getJobListByRuid Exception" + e.getMessage());
                }

            }
        });
    }
}
