/*
 * Retry button of showTimeoutDialog: closes the dialog and asks the FloorSelectListener to reopen
 * the floor, label and number the presenter stored before its last connect.
 */
package app.stairs.presenter;

import android.view.View;

import app.util.DialogUtil;

public class RetryClickListener implements View.OnClickListener {

    private final TakeStairsPresenter presenter;

    public RetryClickListener(TakeStairsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.getInstance().dismissDialog();
        ((FloorSelectListener) presenter.data).onOpenFloor(presenter.floor, presenter.floorLabel, presenter.floorNumber);
    }
}
