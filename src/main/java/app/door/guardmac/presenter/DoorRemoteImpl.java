/*
 * Performs the network calls behind DoorRemoteApi: uploading an open-door log entry, opening a
 * door remotely, and fetching the door channels of the user's unit. Each request goes through
 * DoorOpenApi. Its callback treats an unreadable body or an unsuccessful status as a failure by
 * calling its own onFailure. Failures are logged under the "AppOpenDoor" tag. A failed open is
 * also posted on the default EventBus as an OpenDoorResult, and a failed channel load is passed to
 * the caller's DoorCallback.
 */
package app.door.guardmac.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.App;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.db.bean.User;
import com.meltevel.door.bean.GuardMac;
import com.meltevel.door.bean.OpenDoorInfo;
import com.meltevel.door.bean.OpenDoorResult;
import com.meltevel.door.bean.OpenDoorStatus;

import app.api.punit.DoorOpenApi;
import app.door.DoorContract;
import app.door.guardmac.view.DoorOpenSource;
import app.door.guardmac.view.DoorRemoteApi;
import app.client.core.http.callback.HttpCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DoorRemoteImpl implements DoorRemoteApi {

    public DoorOpenApi requester;

    public DoorOpenSource view;

    public DoorRemoteImpl(DoorOpenSource view) {
        this.view = view;
        requester = DoorOpenApi.getInstance();
    }

    @Override
    public void uploadOpenDoorInfo(final OpenDoorInfo openDoorInfo) {
        // The fields are sent exactly as the OpenDoorInfo holds them, and the caller is not told
        // the outcome.
        requester.uploadOpenLog(
                openDoorInfo.getBleMac(),
                openDoorInfo.getMobile(),
                openDoorInfo.getOpenType(),
                openDoorInfo.getIoType(),
                openDoorInfo.getOpenStatus(),
                openDoorInfo.getOpenTime(),
                new HttpCallback() {
                    @Override
                    public void onSuccess(String s) {
                        ResponseBean promptBean = ResponseBean.get(s);
                        if (promptBean == null) {
                            // An unreadable body is reported with an empty message, so the log
                            // line ends right after "exception: ".
                            onFailure(new Exception(""));
                            return;
                        }
                        // A success ends silently; only a non-success status is logged, with its
                        // status code.
                        if (!promptBean.isSuccess()) {
                            onFailure(new Exception("bean.code: " + promptBean.getStatusCode()));
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        Log.e("AppOpenDoor", "uploadOpenDoorInfo failure, exception: " + e.getMessage());
                    }
                });
    }

    @Override
    public void openDoor(final String bleMac, final int openType) {
        User user = App.getInstance().getLoginUser();
        if (user == null) {
            // Without a login user, nothing is sent and no failure event is posted.
            return;
        }
        String punitId = user.getPunitId();
        String mobile = user.getMobile();
        requester.openDoorRemote(punitId, bleMac, mobile, openType, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                ResponseBean promptBean = ResponseBean.get(s);
                if (promptBean == null) {
                    onFailure(new Exception(""));
                    return;
                }
                if (!promptBean.isSuccess()) {
                    onFailure(new Exception("bean.code: " + promptBean.getStatusCode()));
                }
            }

            @Override
            public void onFailure(Exception e) {
                Log.e("AppOpenDoor", "openDoor failure, exception: " + e.getMessage());
                // Each failure, including an unsuccessful status, becomes an OpenDoorResult with
                // status Other for this address and is broadcast, so subscribers learn that the
                // open did not succeed.
                OpenDoorResult result = new OpenDoorResult(bleMac, OpenDoorStatus.Other);
                EventBus.getDefault().post(result);
            }
        });
    }

    @Override
    public void loadCurUnitDoorChannels(final DoorContract.DoorCallback callback) {
        User user = App.getInstance().getLoginUser();
        if (user == null) {
            // A missing user is reported to the callback synchronously, before any request is
            // made.
            callback.onFailure("user is null");
            return;
        }

        String punitId = user.getPunitId();
        String ruid = user.getRuid();

        requester.getDoorChannel(punitId, ruid, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                ResponseBean promptBean = ResponseBean.get(s);
                if (promptBean == null) {
                    onFailure(new Exception(""));
                    return;
                }
                if (promptBean.isSuccess()) {
                    // The data field is parsed into GuardMac objects and handed to the callback
                    // unchanged.
                    List<GuardMac> macs = (List<GuardMac>) JSON.parseArray(promptBean.getData(),
                            GuardMac.class);
                    callback.onSuccess(macs);
                } else {
                    onFailure(new Exception("bean.code: " + promptBean.getStatusCode()));
                }
            }

            @Override
            public void onFailure(Exception e) {
                Log.e("AppOpenDoor", "requestCurUnitDoorChannel failure, exception: " + e.getMessage());
                callback.onFailure(e.getMessage());
            }
        });
    }
}
