/*
 * Sends one member's edited fields as a PunitApi updateHouseMember request for the logged-in user
 * and reports the outcome to MemberSubmitView; clearing view in onDestroy makes late callbacks
 * return without touching the view.
 */
package app.house.member.presenter;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.db.bean.User;

import app.api.punit.PunitApi;
import app.house.member.contract.MemberSubmitContract;
import app.house.member.contract.MemberSubmitView;
import app.client.core.http.callback.HttpCallback;

/**
 * Calls the same member update as MemberListPresenter.saveMember, but reports results through
 * onSubmitSuccess and showFailure. Every callback path ends with hideLoading.
 */
public class MemberSubmitPresenter implements MemberSubmitContract {
    /**
     * Cleared by onDestroy; both the entry point and each callback return early when it is null.
     */
    public MemberSubmitView view;
    public PunitApi api;

    public MemberSubmitPresenter(MemberSubmitView view){
        this.view = view;
        api = PunitApi.getInstance();
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void submit(String houseId, String memberId, String realName, String mobile, String number, int gender, String position, boolean openDoor) {
        if(view==null) return;
        User loginUser = App.getInstance().getLoginUser();
        // Reported before showLoading has run; hideLoading is still called on this path.
        if(loginUser==null) {
            view.showFailure("提交失败");
            view.hideLoading();
            return;
        }
        String userId = loginUser.getRuid();
        view.showLoading(view.getContext().getString(R.string.committing));
        api.updateHouseMember(houseId, userId, memberId,realName,mobile,number,gender,position,openDoor, new HttpCallback() {
            @Override
            public void onSuccess(String content) {
                if(view==null) return;
                ResponseBean bean = ResponseBean.get(content);
                // An unreadable body reuses onError, so it shows the same fixed failure text as a
                // network error.
                if(bean==null) {
                    onError(null);
                    return;
                }
                // On a success flag the server's message goes to onSubmitSuccess; otherwise that
                // message goes to showFailure.
                if(bean.isSuccess()){
                    view.onSubmitSuccess(bean.getMessage());
                }else{
                    view.showFailure(bean.getMessage());
                }
                view.hideLoading();
            }

            @Override
            public void onError(Exception e) {
                if(view==null) return;
                view.showFailure("提交失败");
                view.hideLoading();
            }
        });
    }
}
