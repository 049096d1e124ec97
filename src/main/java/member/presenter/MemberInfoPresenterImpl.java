/*
 * Presenter for the member and household registration forms. Each action checks that the view is
 * still attached and reads the logged-in user from App. It shows a progress message and sends the
 * request, DoorAccessApi for lookups and PunitApi for submissions, with a callback that parses a
 * ResponseBean and routes its message to a view method. onDestroy clears the shared view field,
 * and every callback tests it first, so responses that arrive after teardown are dropped instead
 * of touching a dead view.
 */
package member.presenter;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.MemberApplyBean;
import com.syvofen.tenet.bean.PeopleAttr;
import com.syvofen.tenet.bean.PeopleAttrType;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.db.bean.User;

import app.api.punit.DoorAccessApi;
import app.api.punit.PunitApi;
import app.member.apply.MemberAttrPresenter;
import app.member.apply.MemberAttrView;

import app.client.core.http.callback.HttpCallback;

import java.util.List;

public class MemberInfoPresenterImpl implements MemberAttrPresenter {
    /**
     * Set to null by onDestroy; every method and callback must check it before use.
     */
    public MemberAttrView view;
    /**
     * Used for the read requests: application lookup and attribute lists.
     */
    public DoorAccessApi dataApi;
    /**
     * Used for the write requests that add or update registrations.
     */
    public PunitApi submitApi;


    public MemberInfoPresenterImpl(MemberAttrView view) {
        this.view = view;
        dataApi = DoorAccessApi.getInstance();
        submitApi = PunitApi.getInstance();
    }


    /**
     * Sends a new house member under the logged-in user's ruid. A failure, or a missing login,
     * goes to showPhoneError, a success message goes to showWarning, and each path ends with
     * dismissAll.
     */
    @Override
    public void submitMember(String roomId, String inputName
            , String inputIdcard, String inputPhone, int inputSex
            , String inputNationality, String inputNativePlace
            , int inputAccountProperties, int personRelation, String inputWorkPlace
            , String inputJob, String inputEducation, String inputAddress
            , int inputMaritalStatus, String inputNativeHome, int inputPoliticsStatus
            , String inputEmail, String inputLicensePlate, String inputQq
            , String inputWeichat, String inputEmContact) {
        if (null == view) {
            return;
        }

        User user = App.getInstance().getLoginUser();
        // Fails before any request is sent, so no progress has started, but dismissAll still runs
        // to clear the view state.
        if (null == user) {
            view.showPhoneError("提交失败");
            view.dismissAll();
            return;
        }
        String ruid = user.getRuid();
        // Progress is shown before the request; both callback paths end in dismissAll to stop it.
        view.showMessage(view.getContextInstance().getString(R.string.committing));
        // The eighth argument is fixed to false here rather than taken from the form.
        submitApi.addHouseMember(ruid, roomId, inputName, inputIdcard, inputPhone
                , inputSex, inputNationality, false, inputNativePlace, inputAccountProperties
                , personRelation, inputWorkPlace, inputJob, inputEducation, inputAddress
                , inputMaritalStatus, inputNativeHome, inputPoliticsStatus, inputEmail
                , inputLicensePlate, inputQq, inputWeichat, inputEmContact
                , new HttpCallback() {
                    @Override
                    public void onError(Exception ex) {
                        // Callbacks run after the response, when onDestroy may already have
                        // cleared the view.
                        if (null == view) {
                            return;
                        }

                        view.showPhoneError("提交失败");
                        view.dismissAll();
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (null == view) {
                            return;
                        }
                        ResponseBean bean = ResponseBean.get(result);
                        // An unparsable reply is routed through this callback's own onError with a
                        // null exception, so it shows the same failure text.
                        if (null == bean) {
                            onError(null);
                            return;
                        }
                        if (bean.isSuccess()) {
                            view.showWarning(bean.getMessage());
                        } else {
                            view.showPhoneError(bean.getMessage());
                        }
                        view.dismissAll();
                    }
                });
    }

    /**
     * Updates an existing application identified by applyId. Errors go to showIdError, the
     * server's success message to showSuccess, and dismissAll follows either way.
     */
    @Override
    public void submitHousehold(int applyId, String inputRoomId
            , String inputName, int inputSex, String inputIdcard
            , int inputProperties, int personelrelation, String inputPhone
            , String inputNationality, String inputNativePlace, String inputWorkPlace
            , int inputEducation, String inputJob
            , int inputMaritalStatus, String inputAddress
            , String inputNativeHome, String inputEmail, String inputLicensePlate
            , String inputQq) {
        if (null == view) {
            return;
        }

        User user = App.getInstance().getLoginUser();
        if (null == user) {
            view.showIdError("提交失败");
            view.dismissAll();
            return;
        }
        String ruid = user.getRuid();
        view.showMessage(view.getContextInstance().getString(R.string.committing));
        // This method takes no WeChat parameter, so an empty string is sent in that position.
        String inputWeichat = "";
        // The argument order differs from submitMember: sex precedes the WeChat value and idcard,
        // and education is passed as an int.
        submitApi.updatePeopleRegApplication(applyId, ruid, inputRoomId, inputName, inputSex
                , inputWeichat, inputIdcard, inputProperties
                , personelrelation, inputPhone, inputNationality, inputNativePlace
                , inputWorkPlace, inputEducation
                , inputJob, inputMaritalStatus, inputAddress, inputNativeHome
                , inputEmail, inputLicensePlate, inputQq
                , new HttpCallback() {
                    @Override
                    public void onError(Exception ex) {
                        if (null == view) {
                            return;
                        }

                        view.showIdError("提交失败");
                        view.dismissAll();
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (null == view) {
                            return;
                        }

                        ResponseBean bean = ResponseBean.get(result);
                        if (null == bean) {
                            onError(null);
                            return;
                        }

                        if (bean.isSuccess()) {
                            view.showSuccess(bean.getMessage());
                        } else {
                            view.showIdError(bean.getMessage());
                        }
                        view.dismissAll();
                    }
                });
    }

    /**
     * Looks up a registration application by house id and account property. This path shows no
     * progress and calls no dismissAll; errors go to showRoomError.
     */
    @Override
    public void setMemberType(String houseId, int accountProperties) {
        if (null == view) {
            return;
        }

        dataApi.findPeopleRegApplication(houseId, accountProperties, new HttpCallback() {
            @Override
            public void onError(Exception ex) {
                if (null == view) {
                    return;
                }

                //获取失败
                view.showRoomError("获取失败");
            }

            @Override
            public void onSuccess(String result) {
                if (null == view) {
                    return;
                }

                //返回结果
                ResponseBean bean = ResponseBean.get(result);
                if (null == bean) {
                    onError(null);
                    return;
                }

                // Data is parsed before the success check, but applyBean is only passed to the
                // view when the reply reports success.
                MemberApplyBean applyBean = JSON.parseObject(bean.getData(), MemberApplyBean.class);
                if (bean.isSuccess()) {
                    view.showApplyResult(applyBean);
                    return;
                }

                //获取失败
                view.showRoomError(bean.getMessage());
            }
        });
    }

    /**
     * Loads the option list for one attribute type, keyed by the user's punitId rather than the
     * ruid used by the submit methods.
     */
    @Override
    public void loadAttrs(PeopleAttrType attrType) {
        if (null == view) {
            return;
        }

        User user = App.getInstance().getLoginUser();
        // The progress message has not been shown yet, so only a toast is needed and dismissAll is
        // skipped.
        if (null == user) {
            //获取失败
            view.showToast3("获取失败");
            return;
        }

        String punitId = user.getPunitId();
        view.showMessage(view.getContextInstance().getString(R.string.geting));
        dataApi.getPeopleAttrTypeList(punitId, attrType, new HttpCallback() {
            @Override
            public void onError(Exception ex) {
                //获取数据失败
                if (null == view) {
                    return;
                }

                view.showToast3("获取失败");
                view.dismissAll();
            }

            @Override
            public void onSuccess(String result) {
                //获取列表结果
                if (null == view) {
                    return;
                }

                ResponseBean bean = ResponseBean.get(result);
                if (null == bean) {
                    onError(null);
                    return;
                }

                //获取成功就刷新列表，失败提示。
                if (bean.isSuccess()) {
                    List<PeopleAttr> list = JSON.parseArray(bean.getData(), PeopleAttr.class);
                    // attrType is passed back so the view can tell which list arrived when several
                    // loads overlap.
                    view.showAttrs(attrType, list);
                } else {
                    view.showToast3(bean.getMessage());
                }
                view.dismissAll();
            }
        });
    }

    /**
     * Submits a new registration application. The fifth argument is fixed to an empty string; a
     * success message goes to showNameError and a failure to showAddressError, then dismissAll.
     */
    @Override
    public void submitPeople(String roomId, String inputName
            , String inputIdcard, String inputPhone
            , int inputSex, String inputNationality
            , int inputAccountProperties, int personRelation, String inputNativePlace
            , String inputWorkPlace, String inputJob, String inputEducation
            , int inputMaritalStatus, String inputNativeHome, int inputPoliticsStatus
            , String inputEmail, String inputLicensePlate, String inputQq
            , String inputWeichat, String inputEmContact) {
        if (null == view) {
            return;
        }

        User user = App.getInstance().getLoginUser();
        if (null == user) {
            view.showAddressError("提交失败");
            view.dismissAll();
            return;
        }
        String ruid = user.getRuid();
        view.showMessage(view.getContextInstance().getString(R.string.committing));
        submitApi.addPeopleRegApplication(ruid, roomId, inputName, inputIdcard
                , "", inputPhone, inputSex, inputNationality
                , inputAccountProperties, personRelation, inputNativePlace, inputWorkPlace
                , inputJob, inputEducation, inputMaritalStatus, inputNativeHome
                , inputPoliticsStatus, inputEmail, inputLicensePlate, inputQq
                , inputWeichat, inputEmContact, new HttpCallback() {
                    @Override
                    public void onError(Exception ex) {
                        if (null == view) {
                            return;
                        }

                        view.showAddressError("提交失败");
                        view.dismissAll();
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (null == view) {
                            return;
                        }

                        ResponseBean bean = ResponseBean.get(result);
                        if (null == bean) {
                            onError(null);
                            return;
                        }

                        if (bean.isSuccess()) {
                            view.showNameError(bean.getMessage());
                        } else {
                            view.showAddressError(bean.getMessage());
                        }
                        view.dismissAll();
                    }
                });
    }

    /**
     * Only detaches the view; requests already sent still complete, and their callbacks return
     * early.
     */
    @Override
    public void onDestroy() {
        view = null;
    }
}
