/*
 * Fetches the door channels the logged-in user may open for a given building unit and room, and
 * hands them to the view. loadDoorChannels shows a progress message and calls DoorAccessApi with
 * the user's ruid. The callback either parses the response data into DoorChannel objects or sends
 * a null or unsuccessful response through onFailure, which shows the error and clears the progress
 * message. onDestroy detaches the view so that late callbacks do nothing.
 */
package app.door.channel.presenter;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.bean.doorchannel.DoorChannel;
import com.syvofen.tenet.db.bean.User;
import app.client.core.http.callback.HttpCallback;
import app.door.channel.contract.DoorChannelPresenter;
import app.door.channel.contract.DoorChannelView;
import app.api.punit.DoorAccessApi;

import java.util.List;

public class DoorChannelPresenterImpl implements DoorChannelPresenter {

    public DoorChannelView view;
    public DoorAccessApi api;

    public DoorChannelPresenterImpl(DoorChannelView view) {
        this.view = view;

        api = DoorAccessApi.getInstance();
    }

    @Override
    public void loadDoorChannels(String buildingUnitId, String houseRoomId) {
        // If the view is detached or no user is logged in, the request is skipped and nothing is
        // shown.
        if (view == null) {
            return;
        }
        User user = App.getInstance().getLoginUser();
        if (user == null) {
            return;
        }
        view.showMessage(view.getContextInstance().getString(R.string.geting));

        String ruid = user.getRuid();
        api.getAuthDoorChannel(ruid, buildingUnitId, houseRoomId, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                // A null exception falls back to the generic failure string from resources.
                view.showError(e != null ? e.getMessage() : view.getContextInstance().getString(R.string.get_failure));
                view.dismissAll();
            }

            @Override
            public void onSuccess(String resp) {
                if (view == null) {
                    return;
                }
                ResponseBean rb = ResponseBean.get(resp);
                // A null bean goes through onFailure(null), so the view shows the generic failure
                // text.
                if (rb == null) {
                    onFailure(null);
                    return;
                }
                if (rb.isSuccess()) {
                    // The data field is parsed as a JSON array of DoorChannel before it is shown.
                    List<DoorChannel> doorChannels = JSON.parseArray(rb.getData(), DoorChannel.class);
                    view.showDoorChannels(doorChannels);
                    view.dismissAll();
                } else {
                    onFailure(new Exception(rb.getMessage()));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Both callbacks check this field first, so responses that arrive after destruction are
        // dropped.
        this.view = null;
    }
}
