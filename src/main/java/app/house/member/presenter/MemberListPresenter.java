/*
 * Drives HouseListView by turning its requests into PunitApi calls for the logged-in user and
 * mapping each response back onto view callbacks. Each request reads the user's ruid first and
 * gives up when nobody is logged in. Responses go through ResponseBean: a body that does not parse
 * is routed into the same failure branch as a network error, a success flag selects the success
 * callback, and otherwise the server message is shown. The view field is shared state that
 * onDestroy clears, and every callback tests it first, so responses arriving after destroy are
 * dropped.
 */
package app.house.member.presenter;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.PunitConfig;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.bean.house.HouseBean;
import com.syvofen.tenet.bean.house.HouseMember;
import com.syvofen.tenet.db.bean.User;

import app.api.punit.PunitApi;
import app.house.member.contract.HouseListView;
import app.house.member.contract.MemberListContract;
import app.client.core.http.callback.HttpCallback;

import com.rxjava.rxlife.RxLife;

import java.util.List;

public class MemberListPresenter implements MemberListContract{
    /**
     * Null after onDestroy; every method and callback returns early when it is null.
     */
    public HouseListView view;
    public PunitApi api;

    public MemberListPresenter(HouseListView view){
        this.view = view;
        api = PunitApi.getInstance();
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }

    @Override
    public void loadMembers(String houseId, String punitId) {
        if(view==null) return;
        // When no user is logged in, the error path still calls hideLoading even though this
        // method has not shown loading yet.
        User loginUser = App.getInstance().getLoginUser();
        if(loginUser==null) {
            view.showErrorToast("获取住所成员失败");
            view.hideLoading();
            return;
        }
        final String userId =  loginUser.getRuid();

        view.showLoading(view.getContext2().getString(R.string.geting));

        api.getHouseMemberList(userId, houseId, punitId, new HttpCallback() {
            @Override
            public void onError(Exception e) {
                if(view==null) return;
                view.showErrorToast("获取住所成员失败");
                view.hideLoading();
            }

            @Override
            public void onSuccess(String content) {
                if(view==null) return;
                ResponseBean response = ResponseBean.get(content);
                if(response==null) {
                    // A body ResponseBean cannot read reuses the error branch; the exception
                    // argument is not used there, so null is passed.
                    onError(null);
                    return;
                }
                if(response.isSuccess()) {
                    // The data text is parsed as a JSON array of HouseMember; on this path the
                    // presenter does not call hideLoading, unlike the failure paths.
                    List<HouseMember> members = JSON.parseArray(response.getData(),HouseMember.class);
                    view.showMembers(members);
                }else{
                    view.showErrorToast(response.getMessage());
                    view.hideLoading();
                }
            }
        });
    }

    @Override
    public void unbindMember(String memberId) {
        if(view==null) return;
        User loginUser = App.getInstance().getLoginUser();
        // Without a logged-in user the call is skipped and no view callback reports it.
        if(loginUser==null) return;
        final String userId =  loginUser.getRuid();

        // The result of this request is not observed here: no view method is invoked afterwards.
        api.updateCurPunit(userId, memberId,null);
    }

    @Override
    public void loadPunitConfig(String punitId) {
        User user = App.getInstance().getLoginUser();
        // Unlike the other loaders, a missing user or view skips the request without any feedback;
        // the user is only checked, not sent.
        if(user==null||view==null) return;
        // RxLife.toMain delivers the result on the main thread and disposes the subscription with
        // the view's lifecycle owner; errors go to the empty handler, so the view gets no call on
        // failure.
        app.http.BaseUrlRequests.create("getPunitConfig").add("punitId",punitId)
                .asObject(PunitConfig.class)
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(this::handlePunitConfig, e -> {});
    }
    private void handlePunitConfig(PunitConfig punitConfig) throws Throwable {
        // Re-checks view because onDestroy may have run while the request was in flight.
        if(view!=null) {
            view.showPunitConfig(punitConfig);
        }
    }

    @Override
    public void loadHouses(String buildingId, String unitId, String floorNo,boolean fullName) {
        if(view==null) return;
        User loginUser = App.getInstance().getLoginUser();
        if(loginUser==null) {
            view.showHouseError("获取住所失败");
            view.hideLoading();
            return;
        }
        final String userId =  loginUser.getRuid();

        view.showLoading(view.getContext2().getString(R.string.geting));

        // Only the user id is sent; buildingId, unitId, floorNo and fullName are handed back
        // unchanged to showHouses along with the parsed HouseBean list.
        api.getHouseList("",userId, new HttpCallback() {
            @Override
            public void onError(Exception e) {
                if(view==null) return;
                view.showHouseError("获取住所失败");
                view.hideLoading();
            }

            @Override
            public void onSuccess(String content) {
                if(view==null) return;
                ResponseBean response = ResponseBean.get(content);
                if(response==null) {
                    onError(null);
                    return;
                }
                if(response.isSuccess()) {
                    List<HouseBean> houses = JSON.parseArray(response.getData(),HouseBean.class);
                    view.showHouses(houses,buildingId,unitId,floorNo,fullName);
                }else{
                    view.showHouseError(response.getMessage());
                    view.hideLoading();
                }
            }
        });
    }

    @Override
    public void saveMember(String houseId, String memberId,String realName, String mobile, String number, int gender, String position, boolean openDoor,int index) {
        if(view==null) return;
        User loginUser = App.getInstance().getLoginUser();
        // No hideLoading here because showLoading has not been called yet on this path.
        if(loginUser==null) {
            view.onSaveError("设置失败");
            return;
        }
        view.showLoading(view.getContext2().getString(R.string.committing));
        final String userId =  loginUser.getRuid();

        api.updateHouseMember(houseId, userId,memberId,realName,mobile,number,gender,position,openDoor, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if(view==null) return;
                ResponseBean bean = ResponseBean.get(response);
                if(bean==null) {
                    onError(null);
                    return;
                }
                if(bean.isSuccess()) {
                    // openDoor and index are captured from the call and passed back untouched with
                    // the server message.
                    view.onSaveSuccess(bean.getMessage(),openDoor,index);
                }else{
                    view.onSaveError(bean.getMessage());
                }
                // Runs after either outcome so the indicator from showLoading is closed once the
                // view has the result.
                view.hideLoading();

            }

            @Override
            public void onError(Exception ex) {
                if(view==null) return;
                view.onSaveError("设置失败");
                view.hideLoading();
            }
        });
    }

    @Override
    public void deleteMember(String houseId, String memberId) {
        if(view==null) return;
        User loginUser = App.getInstance().getLoginUser();
        if(loginUser==null) {
            view.onDeleteError("删除失败");
            view.hideLoading();
            return;
        }
        final String userId =  loginUser.getRuid();

        view.showLoading(view.getContext2().getString(R.string.deling));

        // delHouse receives the user id, house id and member id in that order.
        api.delHouse(userId, houseId,memberId, new HttpCallback() {
            @Override
            public void onError(Exception e) {
                if(view==null) return;
                view.onDeleteError("删除失败");
                view.hideLoading();
            }

            @Override
            public void onSuccess(String content) {
                if(view==null) return;
                ResponseBean bean = ResponseBean.get(content);
                if(bean==null) {
                    onError(null);
                    return;
                }
                if(bean.isSuccess()) {
                    view.onDeleteSuccess(bean.getMessage());
                }else{
                    view.onDeleteError(bean.getMessage());
                }
                view.hideLoading();
            }
        });
    }
}
