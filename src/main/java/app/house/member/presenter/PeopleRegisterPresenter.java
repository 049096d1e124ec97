/*
 * Backs the people-registration screen: loads option lists for a people-attribute type through
 * DoorAccessApi and sends a registration application through PunitApi for the logged-in user. Each
 * request shows a loading indicator, routes an unreadable ResponseBean into the error branch,
 * reports the server message or a fixed text, and then hides the indicator. onDestroy nulls view
 * and every callback returns early once it is null, so responses after destroy are ignored.
 */
package app.house.member.presenter;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.PeopleAttr;
import com.syvofen.tenet.bean.PeopleAttrType;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.db.bean.User;

import app.api.punit.DoorAccessApi;
import app.api.punit.PunitApi;
import app.house.member.contract.PeopleListView;
import app.house.member.contract.PeopleRegisterContract;
import app.client.core.http.callback.HttpCallback;

import java.util.List;

public class PeopleRegisterPresenter implements PeopleRegisterContract {
    /**
     * Cleared by onDestroy; checked at each entry point and in each callback.
     */
    public PeopleListView view;
    public PunitApi api;
    public DoorAccessApi doorAccessApi;

    public PeopleRegisterPresenter(PeopleListView view){
        this.view = view;
        api = PunitApi.getInstance();
        doorAccessApi = DoorAccessApi.getInstance();
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void openAttrPicker(PeopleAttrType peopleAttrType) {
        if(view==null) return;
        User user = App.getInstance().getLoginUser();
        // Only a warning here; loading has not been shown yet, so hideLoading is skipped.
        if(user==null) {
            view.showWarning("获取失败");
            return;
        }
        view.showLoading(view.getContext().getString(R.string.geting));

        // The attribute list is keyed by the logged-in user's punit id, not the punitId passed to
        // registerMember.
        doorAccessApi.getPeopleAttrTypeList(user.getPunitId(), peopleAttrType, new HttpCallback() {
            @Override
            public void onSuccess(String content) {
                if(view==null) return;
                ResponseBean bean = ResponseBean.get(content);
                if(bean==null) {
                    // An unreadable body is handled as a network failure, showing the fixed
                    // warning text.
                    onError(null);
                    return;
                }
                if(bean.isSuccess()){
                    List<PeopleAttr> peopleAttrs = JSON.parseArray(bean.getData(),PeopleAttr.class);
                    // The requested attribute type is passed back with the list parsed as
                    // PeopleAttr entries.
                    view.showPeopleAttrs(peopleAttrType,peopleAttrs);
                }else{
                    view.showWarning(bean.getMessage());
                }
                view.hideLoading();
            }

            @Override
            public void onError(Exception e) {
                if(view==null) return;
                view.showWarning("获取失败");
                view.hideLoading();
            }
        });

    }

    @Override
    public void registerMember(String houseId, String punitId, String name, String idNo, int gender, String position, int nation, int is_politics_member, String homeTown, String address, String work_unit, String education, int marriageState, String industry, int identityType, String photo, String birthday, String nationalCert, String force_exit_foreigner, String force_exit_foreigner_name) {
        if(view==null) return;

        User user = App.getInstance().getLoginUser();
        // Unlike the attribute path, this failure also calls hideLoading although showLoading has
        // not run yet.
        if(user==null) {
            view.showFailure("提交失败");
            view.hideLoading();
            return;
        }
        String userId = user.getRuid();
        // The contract carries no mobile, so the number on the logged-in user's record is
        // submitted.
        String mobile = user.getMobile();
        view.showLoading(view.getContext().getString(R.string.committing));

        // Argument order differs from the registerMember signature: mobile is inserted after name, and
        // gender follows idNo.
        api.addPeopleRegApplication(userId, houseId, punitId, name, mobile, idNo, gender, position, nation, is_politics_member, homeTown, address, work_unit, education, marriageState, industry, identityType, photo, birthday, nationalCert, force_exit_foreigner, force_exit_foreigner_name, new HttpCallback() {
            @Override
            public void onSuccess(String content) {
                if(view==null) return;
                ResponseBean bean = ResponseBean.get(content);
                if(bean==null) {
                    onError(null);
                    return;
                }
                if(bean.isSuccess()){
                    // Only the message is used on success; the data field is not read, unlike the
                    // add-member flow in PeopleAttrPresenter.
                    view.showSuccess(bean.getMessage());
                }else{
                    view.showFailure(bean.getMessage());
                }
                view.hideLoading();
            }

            @Override
            public void onError(Exception e) {
                if(view==null) return;
                // Also reached when the body cannot be read, so the exception is not inspected.
                view.showFailure("提交失败");
                view.hideLoading();
            }
        });
    }
}
