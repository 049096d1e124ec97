/*
 * Click handler that dismisses the given VehicleInputDialog, closing it without reading or
 * returning the entered plate number.
 */
package com.meltevel.community.common.weiget.vehicle;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    private final VehicleInputDialog dialog;

    public CancelClickListener(VehicleInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
