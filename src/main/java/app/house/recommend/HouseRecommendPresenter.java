/*
 * Requests one page of recommended items for the logged-in user from PunitApi and gives the parsed
 * HouseRecommend list to the view. The ids come from the login user at call time. The asynchronous
 * callback checks the response, parses its data field and calls showRecommends, or reports an
 * error through onError. Because onDestroy sets view to null, each step checks it first, so a
 * reply that arrives after that is dropped.
 */
package app.house.recommend;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.bean.house.HouseRecommend;
import com.syvofen.tenet.db.bean.User;

import app.api.punit.PunitApi;
import app.house.recommend.view.HouseRecommendView;
import app.client.core.http.callback.HttpCallback;

import java.util.List;

public class HouseRecommendPresenter implements app.house.recommend.view.HouseRecommendPresenter {

    public HouseRecommendView view;

    public PunitApi api;

    public HouseRecommendPresenter(HouseRecommendView view) {
        this.view = view;
        api = PunitApi.getInstance();
    }

    @Override
    public void loadRecommends(boolean isShowLoading, int pageNo) {
        if (view == null) {
            return;
        }
        // 获取登录会员对象
        User user = App.getInstance().getLoginUser();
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
        // Only the page number is sent; this call takes no page size.
        api.getPunitRecomList(ruId, puId, pageNo, new HttpCallback() {
            @Override
            public void onError(Exception e) {
                if (view == null) {
                    return;
                }

                view.showError(e != null ? e.getMessage() : view.getContextInstance().getString(R.string.get_failure));
            }

            @Override
            public void onSuccess(String result) {
                if (view == null) {
                    return;
                }

                ResponseBean response = ResponseBean.get(result);
                if (response == null) {
                    // Passing null makes onError fall back to the generic get_failure text.
                    onError(null);
                    return;
                }
                if (response.isSuccess()) {
                    List<HouseRecommend> list = JSON.parseArray(response.getData(), HouseRecommend.class);
                    view.showRecommends(list);
                    // The loading state is hidden only when this call showed it.
                    if (isShowLoading) {
                        view.hideLoading();
                    }
                } else {
                    // A failed response is reported through onError with the server's message as
                    // the exception text.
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
