/*
 * Connects the confirm view of WorkOrderCommitResultActivity to its onViewClicked method through a
 * debounced click listener, which drops rapid repeated taps, and removes that listener again in
 * unbind.
 */
package com.syvofen.tenet.module.property.activity.workOrder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class WorkOrderCommitResultActivity_ViewBinding implements Unbinder {
    public WorkOrderCommitResultActivity target;

    public View confirmView;

    @UiThread
    public WorkOrderCommitResultActivity_ViewBinding(final WorkOrderCommitResultActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the given description if the layout has no confirm view, so a missing id
        // shows up at bind time instead of on first tap.
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Clearing target first makes any second unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        confirmView.setOnClickListener(null);
        confirmView = null;
    }

}
