/*
 * Fills the paused-service layout once its root view is attached: the time and note text come from
 * the service data, and the call view gets a dial listener.
 */
package com.syvofen.tenet.module.property.fragment.workOrder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.WorkOrderServiceData;

import app.loading.layout.ContextViewListener;

public class PausedServiceDialogBinder implements ContextViewListener {
    public final WorkOrderServiceData data;
    public final WorkOrderEditFragment fragment;

    public PausedServiceDialogBinder(WorkOrderEditFragment fragment, WorkOrderServiceData data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void onViewAttached(Context context, View rootView) {
        TextView time = rootView.findViewById(R.id.tv_time);
        TextView note = rootView.findViewById(R.id.tv_note);
        TextView call = rootView.findViewById(R.id.tv_call);
        time.setText(data.getTimeStr());
        note.setText(data.getNote());
        // The listener reads data and fragment back through this binder, so both fields must stay
        // set.
        call.setOnClickListener(new CallPhoneClickListener(this));
    }
}
