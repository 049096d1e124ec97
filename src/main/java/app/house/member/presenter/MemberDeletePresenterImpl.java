/*
 * Deletes one member from a residence for the logged-in user and reports the result to a
 * HouseOptionView. deleteMember shows a deleting message and calls PunitApi.delHouseMember. Its
 * callback then reports success or failure and always ends with dismissAll. onDestroy clears the
 * view, and every callback checks for null before use.
 */
package app.house.member.presenter;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.db.bean.User;

import app.house.member.contract.PunitSelectView;
import app.house.member.contract.HouseOptionView;
import app.api.punit.PunitApi;
import app.client.core.http.callback.HttpCallback;
import app.util2.StringUtils2;

/**
 * 删除住家成员
 */
public class MemberDeletePresenterImpl implements PunitSelectView {

    public HouseOptionView view;
    public PunitApi repository;

    public MemberDeletePresenterImpl(HouseOptionView view) {
        this.view = view;
        this.repository = PunitApi.getInstance();
    }

    @Override
    public void deleteMember(String peopleId, String punitId, String burId) {
        if (view == null) return;
        User user = App.getInstance().getLoginUser();
        // With no login there is no ruid, so this reports failure without a request.
        if (user == null) {
            view.onFailure("删除失败");
            view.dismissAll();
            return;
        }
        String ruid = user.getRuid();
        view.showMessage(view.getContextInstance().getString(R.string.deling));
        repository.delHouseMember(peopleId, ruid, punitId, burId, new HttpCallback() {
            @Override
            public void onSuccess(String hashId) {
                if (view == null) return;
                ResponseBean result = ResponseBean.get(hashId);
                // A reply that cannot be parsed is handled like a network failure.
                if (result == null) {
                    onFailure(null);
                    return;
                }
                if (result.isSuccess()) {
                    // If the server gives an empty success message, a default deletion-succeeded
                    // text is shown in its place.
                    String txt = !StringUtils2.isEmpty(result.getMessage()) ? result.getMessage() : "删除成功";
                    view.onDeleteSuccess(txt);
                } else {
                    view.onFailure(result.getMessage());
                }
                view.dismissAll();
            }

            @Override
            public void onFailure(Exception e) {
                if (view == null) return;
                view.onFailure("删除失败");
                view.dismissAll();
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
