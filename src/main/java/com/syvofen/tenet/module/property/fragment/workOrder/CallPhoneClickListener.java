/*
 * Opens the phone dialer with the phone number from the binder's service data when the call view
 * is tapped.
 */
package com.syvofen.tenet.module.property.fragment.workOrder;

import android.view.View;

import app.util2.IntentUtils;
import app.util2.StringUtils2;
import app.util2.ViewUtils;

public class CallPhoneClickListener extends ViewUtils.DebouncedClickListenerImpl {
    public final PausedServiceDialogBinder binder;

    public CallPhoneClickListener(PausedServiceDialogBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onDebouncedClick(View view) {
        // A blank number leaves the tap without effect.
        if (!StringUtils2.isBlank(binder.data.getPhone()))
            binder.fragment.startActivity(IntentUtils.getDialIntent(binder.data.getPhone()));
    }
}
