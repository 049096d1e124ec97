package com.syvofen.tenet.module.arrears;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {
    public final ArrearsContentBinder binder;

    public ConfirmClickListener(ArrearsContentBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        // The dialog is not closed here. A null callback throws.
        binder.info.getCallback().refresh();
    }
}
