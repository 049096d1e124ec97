/*
 * Loads the doors the logged-in user is authorized for and opens one of them remotely, both
 * through DoorOpenApi. Each call reads the punit id, plus the ruid or the mobile number, from the
 * login user and sends the request. The callback parses the response with ResponseBean. Any
 * unreadable or unsuccessful response is routed to onFailure, so the view has a single error path.
 * onDestroy clears the view reference, and it is checked before every view call.
 */
package app.door.guardmac.presenter;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.bean.door.AuthDoor;
import com.syvofen.tenet.db.bean.User;

import app.api.punit.DoorOpenApi;
import app.door.guardmac.view.AuthDoorPresenter;
import app.door.guardmac.view.AuthDoorView;
import app.client.core.http.callback.HttpCallback;
import app.util2.StringUtils2;

import java.util.List;

public class AuthDoorPresenterImpl implements AuthDoorPresenter {

    public AuthDoorView view;

    public DoorOpenApi requester;

    public AuthDoorPresenterImpl(AuthDoorView view) {
        this.view = view;
        requester = DoorOpenApi.getInstance();
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }

    @Override
    public void loadAuthDoors(final boolean isShowLoading) {
        if (view == null) {
            return;
        }
        User user = App.getInstance().getLoginUser();
        if (user == null) {
            view.showToast5("请求失败");
            return;
        }

        final String punitId = user.getPunitId();
        final String ruid = user.getRuid();
        if (isShowLoading) {
            // When loading is shown, it is hidden only on success; the failure path shows a toast
            // but does not call hideLoading.
            view.showLoading();
        }
        requester.getAuthDoorList(punitId, ruid, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                if (view == null) {
                    return;
                }
                ResponseBean promptBean = ResponseBean.get(s);
                if (promptBean == null) {
                    // A null ResponseBean means the body could not be read. Passing null makes
                    // onFailure fall back to the get_failure string.
                    onFailure(null);
                    return;
                }
                if (promptBean.isSuccess()) {
                    // The data field is parsed with fastjson into AuthDoor objects and handed
                    // straight to the view.
                    List<AuthDoor> doors = (List<AuthDoor>) JSON.parseArray(promptBean.getData(),
                            AuthDoor.class);
                    view.showAuthDoors(doors);
                    if (isShowLoading) {
                        view.hideLoading();
                    }
                } else {
                    // A server-side failure carries the server's own message into the toast.
                    onFailure(new Exception(promptBean.getMessage()));
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                view.showToast5(e != null ? e.getMessage() : view.getContextInstance().getString(R.string.get_failure));
            }
        });
    }

    @Override
    public void openAuthDoor(final String openDoorName, final String openDoorSn, String openDoorBleMac) {
        if (view == null) {
            return;
        }
        User user = App.getInstance().getLoginUser();
        if (user == null) {
            view.showToast5("请求失败");
            return;
        }
        // The view is told the door is opening before the request goes out, so it can show
        // progress for this door by name and serial.
        view.showOpeningDoor(openDoorName, openDoorSn);
        String punitId = user.getPunitId();
        String mobile = user.getMobile();
        // random open type between 1 and 255
        int openType = (int) (Math.random() * 255 + 1);
        requester.openDoorRemote(
                punitId,
                openDoorBleMac,
                mobile,
                openType,
                new HttpCallback() {
                    @Override
                    public void onSuccess(String s) {
                        if (view == null) {
                            return;
                        }
                        ResponseBean promptBean = ResponseBean.get(s);
                        if (promptBean == null) {
                            onFailure(null);
                            return;
                        }
                        if (promptBean.isSuccess()) {
                            // An empty server message is replaced with the default success text.
                            view.onOpenDoorSuccess(
                                    openDoorName,
                                    openDoorSn,
                                    StringUtils2.isEmpty(promptBean.getMessage()) ? "开门成功" : promptBean.getMessage());
                        } else {
                            onFailure(new Exception(promptBean.getMessage()));
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (view == null) {
                            return;
                        }
                        // A null exception, which comes from an unreadable response, yields the
                        // default failure text.
                        view.onOpenDoorFailure(openDoorName, openDoorSn, e != null ? e.getMessage() : "开门失败");
                    }
                });
    }
}
