/*
 * Requests the detail of one released article for a given article id and unit id, and passes
 * either the parsed article or an error text to an ArticleDetailView. The ids go into a JSON map
 * that is sent through UploadManager. The anonymous HttpCallback parses the reply with MiscUtil,
 * decodes its data field with Gson into an ArticleDataBean and then calls the view. The context is
 * used only to read the failure string resource.
 */
package app.article.presenter;

import android.content.Context;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ArticleDataBean;
import com.syvofen.tenet.bean.ResponseBean;

import h.s.a.api.ApiNames;
import app.client.core.http.callback.HttpCallback;
import h.s.a.network.UploadManager;
import app.util.GsonUtil;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.MiscUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ArticleDetailPresenter {
    public static String TAG = "GetArticleDetailPresenter";
    public Context context;
    public ArticleDetailView view;

    public ArticleDetailPresenter(Context context, ArticleDetailView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Returns silently, with no view callback, when nobody is logged in; punitId is sent as passed
     * rather than read from the user.
     */
    public void loadArticleDetail(String articleId, String punitId) {
        if (App.getInstance().getLoginUser() == null) return;
        Map<String, String> submitParams = new HashMap<>();
        submitParams.put("punitId", punitId);
        submitParams.put("irId", articleId);

        String data = JsonUtil.mapToJson(submitParams).toString();
        Logger.info(TAG, "---> getArticleDetail data:"+data);
        UploadManager.getInstance().uploadSingleFile(ApiNames.ITEMS_RELEASE_BY_ID, data, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                // Network failures show a generic string resource; the exception itself is not
                // passed to the view.
                String error = context.getResources().getString(R.string.txt_failure);
                view.onFailure(error);
                Logger.debug(TAG, "---> getArticleDetail onFailure ");
            }

            @Override
            public void onResponse(String response) {
                Logger.debug(TAG, "---> getArticleDetail response:"+response);
                try {
                    ResponseBean rb = MiscUtil.parseResponse(response);
                    // Only status code zero means success; any other code shows the server's
                    // message.
                    if(rb.getStatusCode()==0){
                        Type listType = new com.google.gson.reflect.TypeToken<ArticleDataBean>() {}.getType();
                        ArticleDataBean articleBean = GsonUtil.fromJson(rb.getData(), listType);
                        // If decoding yields null, the view gets no callback at all.
                        if(articleBean != null)
                            view.showArticleDetail(articleBean);
                    } else {
                        view.onFailure(rb.getMessage());
                    }
                } catch (Exception e) {
                    // Parse errors are only logged, so the view is never told about them.
                    Logger.debug(TAG, "---> getArticleDetail Exception" + e.getMessage());
                }
            }
        });
    }
}
