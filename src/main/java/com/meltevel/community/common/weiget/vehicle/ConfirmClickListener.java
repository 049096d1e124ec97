/*
 * Confirm-button handler for VehicleInputDialog: complete input hides the keyboard and goes to the
 * callback, or closes the dialog if no callback is set; incomplete input only shows a toast.
 */
package com.meltevel.community.common.weiget.vehicle;

import android.view.View;

import app.dialog.ToastUtil;

public class ConfirmClickListener implements View.OnClickListener {
    private final VehicleInputDialog dialog;

    public ConfirmClickListener(VehicleInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.inputView.isCompleted()) {
            dialog.keyboard.dismiss(dialog.getDialog().getWindow());
            if (dialog.callback != null) {
                // With a callback set the dialog stays open, so the callback is handed the Dialog
                // and has to dismiss it itself.
                dialog.callback.onConfirm(dialog.getDialog(), dialog.inputView.getNumber());
            } else {
                dialog.dismiss();
            }
        } else {
            ToastUtil.showToastText("请输入有效的车牌号");
        }
    }
}
