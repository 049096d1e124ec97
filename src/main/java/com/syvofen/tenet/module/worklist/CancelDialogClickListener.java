/*
 * Closes the rating dialog when its cancel control is tapped, without submitting anything; the
 * dialog's dismiss listener then shows the bottom operation button again.
 */
package com.syvofen.tenet.module.worklist;

import android.app.AlertDialog;
import android.view.View;

public class CancelDialogClickListener implements View.OnClickListener {
    private final WorkDetailActivity activity;
    private final AlertDialog dialog;

    public CancelDialogClickListener(WorkDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
