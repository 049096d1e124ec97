/*
 * Fetches one page of property news for the logged-in user and passes the parsed HouseNews list to
 * the view. loadNews takes the ids from the login user, optionally shows a loading state, and
 * calls PunitApi asynchronously. The callback turns the JSON data into beans, or routes any
 * failure to onError. onDestroy nulls the shared view field, after which both the request start
 * and the callbacks do nothing.
 */
package app.house.news;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.bean.house.HouseNews;
import com.syvofen.tenet.db.bean.User;

import app.api.punit.PunitApi;
import app.house.news.view.HouseNewsView;
import app.client.core.http.callback.HttpCallback;

import java.util.List;

public class HouseNewsPresenter implements app.house.news.view.HouseNewsPresenter {

    public HouseNewsView view;

    public PunitApi api;

    public HouseNewsPresenter(HouseNewsView view) {
        this.view = view;
        api = PunitApi.getInstance();
    }

    @Override
    public void loadNews(boolean isShowLoading, int pageNo) {
        if (view == null) {
            return;
        }
        // 获取登录会员对象
        User user = App.getInstance().getLoginUser();
        // Without a logged-in user there are no ids to send, so an error is shown and no request
        // is made.
        if (user == null) {
            view.showError("请求失败");
            return;
        }
        // 获取物业id和用户ID
        String puId = user.getPunitId();
        String ruId = user.getRuid();
        if (isShowLoading) {
            view.showLoading();
        }
        api.getPunitNewsList(ruId, puId, pageNo, new HttpCallback() {
            @Override
            public void onError(Exception e) {
                if (view == null) {
                    return;
                }

                // e is null when onSuccess could not parse the response, so the generic
                // get_failure string is used.
                view.showError(e != null ? e.getMessage() : view.getContextInstance().getString(R.string.get_failure));
            }

            @Override
            public void onSuccess(String result) {
                if (view == null) {
                    return;
                }
                ResponseBean response = ResponseBean.get(result);
                if (response == null) {
                    onError(null);
                    return;
                }

                if (response.isSuccess()) {
                    List<HouseNews> list = JSON.parseArray(response.getData(), HouseNews.class);
                    view.showNews(list);
                    // The loading state is hidden only when this call showed it.
                    if (isShowLoading) {
                        view.hideLoading();
                    }
                } else {
                    // A server-side failure goes through onError with the server's message.
                    onError(new Exception(response.getMessage()));
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        view = null;
    }

}
