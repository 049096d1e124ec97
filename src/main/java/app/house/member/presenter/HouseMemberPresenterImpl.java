/*
 * Loads the member list of a residence and submits a new member order, reporting each outcome to a
 * MemberSelectView. Both operations need a logged-in user, show a loading message, call PunitApi
 * asynchronously and handle the reply in a callback. The callback turns the reply into a
 * ResponseBean and routes it to a member or error display, or to a sort success or error display,
 * then dismisses loading. onDestroy clears the view, and every method and callback returns early
 * when it is null, so replies that arrive after destruction are dropped.
 */
package app.house.member.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.bean.house.HouseMember;
import com.syvofen.tenet.db.bean.User;

import app.house.member.contract.HouseMemberContract;
import app.house.member.contract.MemberSelectView;
import app.api.punit.PunitApi;
import app.client.core.http.callback.HttpCallback;

import java.util.List;

public class HouseMemberPresenterImpl implements HouseMemberContract {

    /**
     * Set to null by onDestroy; all entry points and callbacks test it before touching the UI.
     */
    public MemberSelectView view;
    public PunitApi repository;

    public HouseMemberPresenterImpl(MemberSelectView view) {
        this.view = view;
        this.repository = PunitApi.getInstance();
    }

    @Override
    public void loadMembers(String punitId, String punitName) {
        if (view == null) return;
        User user = App.getInstance().getLoginUser();
        // Without a user there is no ruid to send, so the error is shown at once and no request is
        // made.
        if (user == null) {
            view.showError("获取住所成员失败");
            view.dismissLoading();
            return;
        }
        String ruid = user.getRuid();
        view.showLoading(view.getContext().getString(R.string.geting));
        // The callback gets the raw reply string, which ResponseBean.get parses into a status, a
        // message and a data payload.
        repository.getHouseMemberList(ruid, punitId, punitName, new HttpCallback() {
            @Override
            public void onSuccess(String hashId) {
                if (view == null) return;
                ResponseBean result = ResponseBean.get(hashId);
                if (result == null) {
                    // An unparseable reply goes through the same path as a network failure, so the
                    // user sees the generic error and loading is still dismissed.
                    onFailure(null);
                    return;
                }
                if (result.isSuccess()) {
                    // The data field is a JSON array; each element becomes one HouseMember.
                    List<HouseMember> udata = JSON.parseArray(result.getData(), HouseMember.class);
                    view.showMembers(udata);
                } else {
                    view.showError(result.getMessage());
                }
                view.dismissLoading();
            }

            @Override
            public void onFailure(Exception e) {
                if (view == null) return;
                view.showError("获取住所成员失败");
                view.dismissLoading();
            }
        });
    }

    @Override
    public void sortMembers(String punitId, String punitName, List<HouseMember> members) {
        if (view == null) return;
        // Nothing to reorder, so this returns without showing loading or any message.
        if (members == null || members.isEmpty()) return;
        User user = App.getInstance().getLoginUser();
        if (user == null) {
            view.showSortError("排序失败");
            view.dismissLoading();
            return;
        }
        String ruid = user.getRuid();
        // 列表位置（从1开始）即为排序值
        JSONArray jsonArray = new JSONArray();
        // Each entry carries punitId, punitName under the key burId, the member id, and its
        // position as a string. For example, members [A, B, C] give sort values "1", "2" and "3".
        for (int i = 0; i < members.size(); i++) {
            JSONObject obj = new JSONObject();
            obj.put("punitId", punitId);
            obj.put("burId", punitName);
            obj.put("peopleId", members.get(i).getId());
            obj.put("sort", String.valueOf(i+1));
            jsonArray.add(obj);
        }
        // The whole array goes to the server as a single JSON string.
        String memberIds = jsonArray.toJSONString();
        view.showLoading(view.getContext().getString(R.string.committing));
        repository.sortHouseMember(memberIds, new HttpCallback() {
            @Override
            public void onSuccess(String hashId) {
                if (view == null) return;
                ResponseBean result = ResponseBean.get(hashId);
                if (result == null) {
                    onFailure(null);
                    return;
                }
                if (result.isSuccess()) {
                    view.showSortSuccess(result.getMessage());
                } else {
                    view.showSortError(result.getMessage());
                }
                view.dismissLoading();
            }

            @Override
            public void onFailure(Exception e) {
                if (view == null) return;
                view.showSortError("排序失败");
                view.dismissLoading();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Pending callbacks still run after this, but they stop at their view null check.
        view = null;
    }
}
