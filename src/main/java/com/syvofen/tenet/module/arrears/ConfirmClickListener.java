/*
 * Handles the dialog's confirm button by running the ArrearsInfo callback; handleConfirmClick
 * provides the same body as a static entry point that also takes a JoinPoint.
 */
package com.syvofen.tenet.module.arrears;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class ConfirmClickListener implements View.OnClickListener {
    public final ArrearsContentBinder binder;

    public ConfirmClickListener(ArrearsContentBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        // setCallback must have been called; getCallback otherwise returns null and this call
        // throws. The dialog is not dismissed here.
        binder.info.getCallback().refresh();
    }

    /**
     * The click body as the click aspect runs it (see app.door.ConfirmClickClosure).
     */
    public static void handleConfirmClick(ConfirmClickListener listener, View v, JoinPoint joinPoint) {
        listener.binder.info.getCallback().refresh();
    }
}
