/*
 * Fetches the fee breakdown of one job for the logged-in user and hands it to a JobFeeDetailsView.
 * The request body holds the user's punitId and the job id. The response is parsed whole into
 * JobFeeDetailsBean, and the entire bean, not just its data part, is passed to showJobFeeDetails.
 */
package h.s.a.l.f0.presenter;

import android.content.Context;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.JobFeeDetailsBean;
import com.syvofen.tenet.db.bean.User;

import h.s.a.api.ApiNames;
import app.util.GsonUtil;
import app.util.JsonUtil;
import app.util.Logger;
import h.s.a.l.f0.contract.JobFeeDetailsView;
import app.client.core.http.callback.HttpCallback;
import h.s.a.network.UploadManager;

import java.util.HashMap;

/**
 * 工单费用明细
 */
public class GetJobFeePresenter {
    public static String TAG = "getJobFeeDetailsPresenter";

    public Context context;
    public JobFeeDetailsView view;


    public GetJobFeePresenter(Context context, JobFeeDetailsView view) {
        this.context = context;
        this.view = view;
    }

    public void getJobFeeDetails(String jid) {

        User user = App.getInstance().getLoginUser();
        // With no logged-in user there is no request and no view callback.
        if (user == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("punitId", user.getPunitId());
        params.put("jobId", jid);
        String jsonParam = JsonUtil.mapToJson(params).toString();
        Logger.debug(TAG, "---> getJobFeeDetails data:" + jsonParam);

        UploadManager.getInstance().uploadSingleFile(ApiNames.JOB_FEE_DETAILS, jsonParam, new HttpCallback() {
            @Override
            public void onFailure(Exception exp) {
                // A network failure reports a generic localized message.
                String failure = context.getResources().getString(R.string.txt_failure);
                view.onFailure(failure);
                Logger.info(TAG, "---> getJobFeeDetails onFailure ");
            }

            @Override
            public void onSuccess(final String json) {
                Logger.info(TAG, "---> getJobFeeDetails response:" + json);
                try {
                    JobFeeDetailsBean jfd = GsonUtil.fromJsonToClass(json, JobFeeDetailsBean.class);
                    // Success requires ecode to equal the string "0". Any other value forwards the
                    // server's msg to onFailure.
                    if ("0".equals(jfd.ecode)) {
                        // If ecode is "0" but data is null or its detail list is empty, the view
                        // receives no callback.
                        JobFeeDetailsBean.Data data = jfd.data;
                        // 若检测到费用不为空，并有明细记录，显示界面
                        if (data != null && data.detail.size() > 0) {
                            view.showJobFeeDetails(jfd);
                        }
                    } else {
                        view.onFailure(jfd.msg);
                    }
                } catch (Exception e) {
                    // Parse exceptions are only logged, and the view is not notified.
                    Logger.info(TAG, "---> getJobFeeDetails Exception" + e.getMessage());
                }

            }
        });


    }

}
