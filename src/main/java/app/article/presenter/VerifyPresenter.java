/*
 * Sends a review decision for one released item, with its result status and note, on behalf of the
 * logged-in user's unit. It reports success or an error text to a VerifyView. The parameters
 * become a JSON string posted through UploadManager, and the callback reads the status code from
 * MiscUtil's parsed reply.
 */
package app.article.presenter;

import android.content.Context;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.db.bean.User;

import h.s.a.api.ApiNames;
import app.client.core.http.callback.HttpCallback;
import h.s.a.network.UploadManager;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.MiscUtil;

import java.util.HashMap;
import java.util.Map;

public class VerifyPresenter {
    public static String TAG = "VerifyPresenter";
    public Context context;
    public VerifyView view;

    public VerifyPresenter(Context context, VerifyView view) {
        this.context = context;
        this.view = view;
    }

    public void verifyArticle(String irId, String status, String note) {
        User user = App.getInstance().getLoginUser();
        // Without a logged-in user nothing is sent and the view gets no callback.
        if (user== null) return;
        Map<String, String> submitParams = new HashMap<>();
        submitParams.put("punitId", user.getPunitId());
        submitParams.put("irId", irId);
        submitParams.put("result", status);
        submitParams.put("note", note);

        String data = JsonUtil.mapToJson(submitParams).toString();
        Logger.info(TAG, "---> verifyArticle data:"+data);
        UploadManager.getInstance().uploadSingleFile(ApiNames.CHECK_ITEMS_RELEASE, data, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                // Transport failures show a generic string resource instead of the exception text.
                String error = context.getResources().getString(R.string.txt_failure);
                view.showVerifyError(error);
                Logger.debug(TAG, "---> verifyArticle onFailure ");
            }

            @Override
            public void onResponse(String response) {
                Logger.debug(TAG, "---> verifyArticle response:"+response);
                try {
                    ResponseBean rb = MiscUtil.parseResponse(response);
                    // Only status code zero counts as success; any other code shows the server
                    // message.
                    if(rb.getStatusCode()==0){
                        view.showVerifySuccess();
                    } else {
                        view.showVerifyError(rb.getMessage());
                    }
                } catch (Exception e) {
                    // Unlike the detail presenter, a parse exception here reaches the view as its
                    // message text.
                    Logger.debug(TAG, "---> verifyArticle Exception" + e.getMessage());
                    view.showVerifyError(e.getMessage());
                }
            }
        });
    }


}
