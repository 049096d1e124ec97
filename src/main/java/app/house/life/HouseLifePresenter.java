/*
 * Loads a page of house-life entries for the logged-in user and hands them to the view after
 * trimming each entry's tags. loadLives reads the property and user ids from the login user and
 * starts an asynchronous PunitApi request. Its callback parses the response into HouseLife beans
 * before calling the view. The view field is shared state that onDestroy clears, so the entry
 * point and both callbacks check it for null and stop quietly once it is gone.
 */
package app.house.life;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.bean.house.HouseLife;
import com.syvofen.tenet.db.bean.User;

import app.api.punit.PunitApi;
import app.house.life.view.HouseLifeView;
import app.client.core.http.callback.HttpCallback;

import java.util.List;

public class HouseLifePresenter implements app.house.life.view.HouseLifePresenter {

    public HouseLifeView view;

    public PunitApi api;

    public HouseLifePresenter(HouseLifeView view) {
        this.view = view;
        this.api = PunitApi.getInstance();
    }

    @Override
    public void loadLives(boolean isShowLoading, int pageNo, int pageSize) {
        // After onDestroy the request is skipped and nothing is shown.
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
        // The arguments go in the order user id, property id, page number, page size.
        api.getPLifeList(ruId, puId, pageNo, pageSize, new HttpCallback() {
            @Override
            public void onError(Exception e) {
                if (view == null) {
                    return;
                }

                // e is null when onSuccess could not read the response, so the localized
                // get_failure text is shown in place of an exception message.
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
                    List<HouseLife> list = JSON.parseArray(response.getData(), HouseLife.class);
                    view.showLives(limitTags(list, 3));
                    if (isShowLoading) {
                        view.hideLoading();
                    }
                } else {
                    // A server-side failure reuses onError, with the server's message as the
                    // exception text.
                    onError(new Exception(response.getMessage()));
                }
            }
        });
    }

    // Cuts the tag list of every entry that has more than the given number of tags down to three.
    public final List<HouseLife> limitTags(List<HouseLife> list, int size) {
        // A null or empty list is returned as it is. Otherwise the beans are changed in place and
        // the same list is returned, so any holder of that list sees the trimmed tags.
        if (list != null && !list.isEmpty()) {
            for (HouseLife bean : list) {
                if (bean.getTagList() != null && bean.getTagList().size() > size) {
                    // subList returns a view backed by the bean's original tag list, not a
                    // separate copy.
                    bean.setTagList(bean.getTagList().subList(0, 3));
                }
            }
        }
        return list;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

}
