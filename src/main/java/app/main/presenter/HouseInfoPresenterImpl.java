/*
 * Loads the common house info for the logged-in user and passes it to a HouseInfoView.
 * loadHouseInfo calls PunitApi with the user's ruid and punitId, unwraps the reply through
 * ResponseBean and parses its data into HouseCommonInfoVO. onDestroy clears the view, so callbacks
 * that arrive afterwards do nothing.
 */
package app.main.presenter;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.db.bean.User;
import com.syvofen.tenet.vo.house.HouseCommonInfoVO;

import app.api.punit.PunitApi;
import app.client.core.http.callback.HttpCallback;
import app.main.contract.HouseInfoPresenter;
import app.main.contract.HouseInfoView;

public class HouseInfoPresenterImpl implements HouseInfoPresenter {
    private PunitApi houseApi;
    private HouseInfoView view;

    public HouseInfoPresenterImpl(HouseInfoView view){
        this.view = view;
        houseApi = PunitApi.getInstance();
    }


    @Override
    public void loadHouseInfo(final boolean showLoading) {
        if (view == null) return;
        User user = App.getInstance().getLoginUser();
        if (user == null) {
            // With no user, the get_failure text is reported and no request is made.
            view.showError(showLoading, view.getContextInstance().getString(R.string.get_failure));
            return;
        }

        if (showLoading)
            view.showLoading();
        houseApi.getPunitCommonInfo(user.getRuid(), user.getPunitId(), new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (view == null) return;
                ResponseBean bean = ResponseBean.get(response);
                if (bean == null) {
                    // An unreadable reply goes to onError(null) and so to the get_failure
                    // fallback.
                    onError(null);
                    return;
                }

                if (bean.isSuccess()) {
                    HouseCommonInfoVO vo = JSON.parseObject(bean.getData(), HouseCommonInfoVO.class);
                    view.showHouseInfo(vo);
                    // Only the success path hides the spinner; on error, showError receives
                    // showLoading instead.
                    if (showLoading)
                        view.hideLoading();
                } else {
                    onError(new Exception(bean.getMessage()));
                }
            }

            @Override
            public void onError(Exception e) {
                if (view == null) return;
                // A null exception falls back to get_failure; otherwise the exception message is
                // shown as is, even when it is empty.
                view.showError(showLoading, e != null ? e.getMessage() :
                        view.getContextInstance().getString(R.string.get_failure));
            }

        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
