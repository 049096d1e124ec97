/*
 * Submits a rating and comment for one job and relays the outcome to an EvaluateView. evaluateWork
 * packs its arguments into a JSON body and posts it through the shared UploadManager. The
 * asynchronous callback turns status 0 into onEvaluateSuccess and everything else into
 * onEvaluateFailure.
 */
package h.s.a.l.f0.presenter;

import android.content.Context;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.db.bean.User;

import h.s.a.api.ApiNames;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.MiscUtil;
import h.s.a.l.f0.contract.EvaluateView;
import app.client.core.http.callback.HttpCallback;
import h.s.a.network.UploadManager;

import java.util.HashMap;

public class EvaluatePresenter {

    public static String TAG = "EvaluatePresenter";

    public Context context;
    public EvaluateView view;

    public EvaluatePresenter(Context context, EvaluateView view) {
        this.context = context;
        this.view = view;
    }

    public void evaluateWork(String jid, String punitId, String grade, String remark) {

        User user = App.getInstance().getLoginUser();
        // With no logged-in user the method returns without sending anything or notifying the
        // view.
        if (user == null) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("jobId", jid);
        // grade is sent unchanged as the level field, and remark as content.
        params.put("level", grade);
        params.put("content", remark);
        String jsonParam = JsonUtil.mapToJson(params).toString();
        Logger.debug(TAG, "---> EvaluateWork data:" + jsonParam);

        UploadManager.getInstance().uploadSingleFile(ApiNames.EVALUATE_JOB, jsonParam, new HttpCallback() {
            @Override
            public void onFailure(Exception exp) {
                // Network errors use a generic localized text, while response-level errors use the
                // server message or the exception's message.
                String failure = context.getResources().getString(R.string.txt_failure);
                view.onEvaluateFailure(failure);
                Logger.info(TAG, "---> EvaluateWork onFailure ");
            }

            @Override
            public void onSuccess(final String json) {
                Logger.info(TAG, "---> EvaluateWork response:" + json);
                try {
                    ResponseBean rb = MiscUtil.parseResponse(json);
                    int statusCode = rb.getStatusCode();
                    // Only a status code of 0 counts as success.
                    if (statusCode == 0) {
                        view.onEvaluateSuccess();
                    } else {
                        view.onEvaluateFailure(rb.getMessage());
                    }

                } catch (Exception e) {
                    Logger.info(TAG, "---> EvaluateWork Exception" + e.getMessage());
                    view.onEvaluateFailure(e.getMessage());
                }

            }
        });

    }
}
