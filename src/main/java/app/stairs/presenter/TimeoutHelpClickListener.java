/*
 * Help button of the dialog that OpenTimeoutListener shows: it reaches the presenter through that
 * listener and shows the take_stairs_help string via its FloorSelectListener, as HelpClickListener
 * does.
 */
package app.stairs.presenter;

import android.view.View;

import com.syvofen.tenet.R;

public class TimeoutHelpClickListener implements View.OnClickListener {

    private final OpenTimeoutListener timeoutListener;

    public TimeoutHelpClickListener(OpenTimeoutListener timeoutListener) {
        this.timeoutListener = timeoutListener;
    }

    @Override
    public void onClick(View v) {
        ((FloorSelectListener) timeoutListener.presenter.data).showMessage(
                timeoutListener.presenter.activity.getResources().getString(R.string.take_stairs_help));
    }
}
