/*
 * Handles expiry of the 15 second timer that openFloor starts, and keeps the floor, label and
 * floor number of that attempt. On expiry it replaces the loading indicator with a timeout dialog.
 * That dialog's help and retry buttons are TimeoutHelpClickListener and TimeoutRetryClickListener,
 * which read these fields back. It then posts an OpenLadderState event carrying the floor's
 * configured bleMac.
 */
package app.stairs.presenter;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.OpenLadderState;
import com.syvofen.tenet.bean.StairsResponseFloorBean;

import app.util.DialogUtil;

public class OpenTimeoutListener implements TakeStairsPresenter.TimeoutCallback {

    public final TakeStairsPresenter presenter;
    final StairsResponseFloorBean floor;
    final String label;
    final String number;

    public OpenTimeoutListener(TakeStairsPresenter presenter, StairsResponseFloorBean floor, String label, String number) {
        this.presenter = presenter;
        this.floor = floor;
        this.label = label;
        this.number = number;
    }

    @Override
    public void onTimeout() {
        DialogUtil.getInstance().stopLoading();
        DialogUtil.getInstance()
                .showLoading("", false,
                        R.mipmap.stairs_open_loading,
                        R.mipmap.stairs_failur,
                        "乘梯超时",
                        "主人,不要灰心",
                        false, "S后自动关闭", 10, false,
                        new TimeoutHelpClickListener(this),
                        new TimeoutRetryClickListener(this));
        org.greenrobot.eventbus.EventBus.getDefault().post(new OpenLadderState(1, 2, 5, floor.getBleMac()));
    }
}
