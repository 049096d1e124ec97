/*
 * Backs the add-member screen: fetches option lists for one people-attribute type through
 * DoorAccessApi and submits a new house member through PunitApi, both keyed to the logged-in user.
 * Each request shows a loading indicator, maps the ResponseBean outcome onto PeopleAttrView, then
 * hides the indicator; an unreadable body falls into the network-error branch. onDestroy nulls
 * view, and every callback checks it first.
 */
package app.house.member.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.PeopleAttr;
import com.syvofen.tenet.bean.PeopleAttrType;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.db.bean.User;

import app.api.punit.DoorAccessApi;
import app.api.punit.PunitApi;
import app.house.member.contract.PeopleAddContract;
import app.house.member.contract.PeopleAttrView;
import app.client.core.http.callback.HttpCallback;

import java.util.List;

public class PeopleAttrPresenter implements PeopleAddContract{
    public PeopleAttrView view;
    public PunitApi api;
    public DoorAccessApi doorAccessApi;

    public PeopleAttrPresenter(PeopleAttrView view){
        this.view = view;
        api = PunitApi.getInstance();
        doorAccessApi = DoorAccessApi.getInstance();
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void requestPeopleAttrs(PeopleAttrType peopleAttrType) {
        if(view==null) return;
        User user = App.getInstance().getLoginUser();
        // With no logged-in user only a warning is shown; showLoading has not run, so there is
        // nothing to hide.
        if(user==null) {
            view.showWarning("获取失败");
            return;
        }
        view.showLoading(view.getContext().getString(R.string.geting));

        // The punit id comes from the logged-in user, and the requested type is passed back to
        // showPeopleAttrs alongside the parsed list.
        doorAccessApi.getPeopleAttrTypeList(user.getPunitId(), peopleAttrType, new HttpCallback() {
            @Override
            public void onSuccess(String content) {
                if(view==null) return;
                ResponseBean bean = ResponseBean.get(content);
                if(bean==null) {
                    onError(null);
                    return;
                }
                if(bean.isSuccess()){
                    List<PeopleAttr> peopleAttrs = JSON.parseArray(bean.getData(),PeopleAttr.class);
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
    public void addMember(String houseId, String punitId, String name, String mobile, int gender, String idNo, boolean openDoor, String position, int nation, int political, String homeTown, String address, String workUnit, String edu, int identityType, String industry, int marriage, String certifyTime, String certifyOrg, String photo,String src, String remark) {
        if(view==null) return;

        User user = App.getInstance().getLoginUser();
        if(user==null) {
            view.showFailure("提交失败");
            view.hideLoading();
            return;
        }
        String userId = user.getRuid();
        view.showLoading(view.getContext().getString(R.string.committing));

        // The user's ruid is prepended; the other 22 arguments go through in the order of the
        // addMember signature.
        api.addHouseMember(userId, houseId, punitId, name, mobile, gender, idNo, openDoor, position, nation, political, homeTown, address, workUnit, edu, identityType, industry, marriage, certifyTime, certifyOrg, photo,src,remark, new HttpCallback() {
            @Override
            public void onSuccess(String content) {
                if(view==null) return;
                ResponseBean bean = ResponseBean.get(content);
                if(bean==null) {
                    onError(null);
                    return;
                }
                if(bean.isSuccess()){
                    // Success needs a JSON object in the data field; when parsing yields null the
                    // server message is shown as a failure even though the flag was success.
                    JSONObject accessJson = JSON.parseObject(bean.getData());
                    if(accessJson!=null) {
                        // Absent keys fall back to an empty peopleId and idType 0; for data
                        // {"peopleId":"p1"} the view receives peopleId p1 and idType 0.
                        String peopleId = accessJson.containsKey("peopleId") ? accessJson.getString("peopleId") : "";
                        int idType = accessJson.containsKey("idType")?accessJson.getInteger("idType"):0;
                        view.onSubmitSuccess(bean.getMessage(),peopleId,idType);
                    }else{
                        view.showFailure(bean.getMessage());
                    }
                }else{
                    view.showFailure(bean.getMessage());
                }
                // Runs after each outcome of a readable response so the indicator opened above is
                // closed.
                view.hideLoading();
            }

            @Override
            public void onError(Exception e) {
                if(view==null) return;
                // Also reached for an unreadable body, which is why e is never read here.
                view.showFailure("提交失败");
                view.hideLoading();
            }
        });
    }
}
