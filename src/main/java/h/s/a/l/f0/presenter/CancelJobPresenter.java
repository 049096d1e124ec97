/*
 * Sends a cancellation for one job and relays the result to a CancelJobView. cancelJob builds a
 * JSON body from its arguments and posts it through the shared UploadManager. The asynchronous
 * callback turns status 0 into onCancelSuccess, and turns network errors, non-zero status codes
 * and parse exceptions into onCancelFailure.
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
import h.s.a.l.f0.contract.CancelJobView;
import app.client.core.http.callback.HttpCallback;
import h.s.a.network.UploadManager;

import java.util.HashMap;

public class CancelJobPresenter {
    public static String TAG = "CancelJobPresenter";

    public Context context;
    public CancelJobView view;

    public CancelJobPresenter(Context context, CancelJobView view) {
        this.context = context;
        this.view = view;
    }

    public void cancelJob(String jid, String punitId, String txtRemark) {
        User user = App.getInstance().getLoginUser();
        // With no logged-in user the call returns silently, so no request is sent and the view
        // gets no callback. The user is not used further, because punitId comes from the caller.
        if (user == null) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("jobId", jid);
        params.put("note", txtRemark);
        String jsonParam = JsonUtil.mapToJson(params).toString();
        Logger.debug(TAG, "---> cancelJob data:" + jsonParam);

        UploadManager.getInstance().uploadSingleFile(ApiNames.CANCEL_JOB, jsonParam, new HttpCallback() {
            @Override
            public void onFailure(Exception exp) {
                // Transport failures show a generic localized message rather than the exception
                // text.
                String failure = context.getResources().getString(R.string.txt_failure);
                view.onCancelFailure(failure);
                Logger.info(TAG, "---> cancelJob onFailure ");
            }

            @Override
            public void onSuccess(final String json) {
                Logger.info(TAG, "---> cancelJob response:" + json);
                try {
                    ResponseBean rb = MiscUtil.parseResponse(json);
                    int statusCode = rb.getStatusCode();
                    // Status 0 is the only success value. Any other code forwards the server's
                    // message, so code 1 with its text goes to onCancelFailure.
                    if (statusCode == 0) {
                        view.onCancelSuccess();
                    } else {
                        view.onCancelFailure(rb.getMessage());
                    }

                } catch (Exception e) {
                    Logger.info(TAG, "---> cancelJob Exception" + e.getMessage());
                    view.onCancelFailure(e.getMessage());
                }

            }
        });
    }

}
