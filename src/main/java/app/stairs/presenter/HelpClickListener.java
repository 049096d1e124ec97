/*
 * Shows the take_stairs_help string through the presenter's FloorSelectListener when the help
 * button of the presenter's own timeout dialog is clicked.
 */
package app.stairs.presenter;

import android.view.View;

import com.syvofen.tenet.R;

public class HelpClickListener implements View.OnClickListener {

    private final TakeStairsPresenter presenter;

    public HelpClickListener(TakeStairsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        ((FloorSelectListener) presenter.data).showMessage(
                presenter.activity.getResources().getString(R.string.take_stairs_help));
    }
}
