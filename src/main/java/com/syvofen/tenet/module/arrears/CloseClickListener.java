/*
 * Handles the dialog's close button: dismisses the shown arrears dialog and, for a Force notice,
 * also finishes the host activity.
 */
package com.syvofen.tenet.module.arrears;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final ArrearsContentBinder binder;

    public CloseClickListener(ArrearsContentBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        ArrearsDialog.getDialog(binder.dialog).dismiss();//关闭弹窗
        // For a Normal notice only the dialog closes and the user stays on the activity.
        if (binder.info.getType() == ArrearsDialog.ArrearsType.Force) {
            //如果是强制弹窗，关闭当前的Activity
            ArrearsDialog.getActivity(binder.dialog).finish();
        }
    }
}
