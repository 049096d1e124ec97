/*
 * Submits the rating dialog by sending the job ID, the unit ID, the activity's current star count
 * as a string and the trimmed comment to the evaluate presenter, then dismisses the dialog.
 */
package com.syvofen.tenet.module.worklist;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

public class SubmitCommentClickListener implements View.OnClickListener {
    private final WorkDetailActivity activity;
    private final EditText commentEdit;
    private final AlertDialog dialog;

    public SubmitCommentClickListener(WorkDetailActivity activity, final EditText commentBox, AlertDialog dialog) {
        this.activity = activity;
        this.commentEdit = commentBox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.getOpPresenter().evaluateWork(activity.getJobId(), activity.getPunitId(), "" + activity.getRating(), commentEdit.getText().toString().trim());
        dialog.dismiss();
    }
}
