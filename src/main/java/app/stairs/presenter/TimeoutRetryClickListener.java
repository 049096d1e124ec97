/*
 * Retry button of the dialog that OpenTimeoutListener shows. Unlike RetryClickListener, it cancels
 * the presenter's timer and reopens the floor, label and number captured when that attempt began.
 */
package app.stairs.presenter;

import android.view.View;

import app.util.DialogUtil;

public class TimeoutRetryClickListener implements View.OnClickListener {

    private final OpenTimeoutListener timeoutListener;

    public TimeoutRetryClickListener(OpenTimeoutListener timeoutListener) {
        this.timeoutListener = timeoutListener;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.getInstance().dismissDialog();
        if (timeoutListener.presenter.timer != null) {
            timeoutListener.presenter.timer.cancel();
        }
        ((FloorSelectListener) timeoutListener.presenter.data).onOpenFloor(timeoutListener.floor, timeoutListener.label, timeoutListener.number);
    }
}
