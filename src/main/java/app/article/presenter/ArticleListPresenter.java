/*
 * Loads one page of released articles for the logged-in user's unit, optionally filtered by a date
 * and a name, and reports through an ArticleListView. Each filter is added to the JSON request
 * only when it is set. The reply is decoded straight into an ArticleListBean, and its code and
 * data decide which view method runs.
 */
package app.article.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ArticleListBean;
import com.syvofen.tenet.db.bean.User;

import h.s.a.api.ApiNames;
import app.client.core.http.callback.HttpCallback;
import h.s.a.network.UploadManager;
import app.util.GsonUtil;
import app.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class ArticleListPresenter {
    public Context context;
    public ArticleListView view;

    public ArticleListPresenter(Activity activity, ArticleListView view) {
        this.context = activity;
        this.view = view;
    }

    public void loadArticles(long date, String burName, int pageId) {
        User user = App.getInstance().getLoginUser();
        Map<String, String> pm = new HashMap<>();
        pm.put("punitId", user.getPunitId());
        // A date of zero means no date filter, so handlingDate is left out; otherwise the long is
        // sent as its decimal text.
        if (date != 0) {
            pm.put("handlingDate", date + "");
        }
        if (!TextUtils.isEmpty(burName)) {
            pm.put("burName", burName);
        }
        pm.put("page", pageId + "");
        String data = JsonUtil.mapToJson(pm).toString();

        UploadManager.getInstance().uploadSingleFile(ApiNames.ITEMS_RELEASE_LIST, data, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                view.showNetworkError(context.getResources().getString(R.string.net_unavailable));
            }

            @Override
            public void onResponse(String result) {
                ArticleListBean articleListBean = GsonUtil.fromJsonToClass(result, ArticleListBean.class);
                // Success needs ecode "0" and non-null data, even if the list is empty. An error
                // code with non-empty data shows the server msg. Anything else, such as ecode "1"
                // with an empty list, shows a fixed Chinese no-more-data message.
                if ("0".equals(articleListBean.ecode) && articleListBean.data != null)
                    view.showArticles(articleListBean.data);
                else if (!"0".equals(articleListBean.ecode) && articleListBean.data != null && articleListBean.data.size() > 0) {
                    view.showListMessage(articleListBean.msg);
                } else
                    view.showListMessage("没有更多的数据");
            }
        });
    }
}
