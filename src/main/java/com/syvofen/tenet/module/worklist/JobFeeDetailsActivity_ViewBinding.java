/*
 * Finds the RecyclerView and the three TextViews for job number, submit date and total by id in
 * the given root view and assigns them to the activity's bound fields. unbind sets them back to
 * null. Each id must be present in the layout with a matching type, or findRequiredViewAsType
 * fails while the activity is being set up.
 */
package com.syvofen.tenet.module.worklist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class JobFeeDetailsActivity_ViewBinding implements Unbinder {
    public JobFeeDetailsActivity target;

    @UiThread
    public JobFeeDetailsActivity_ViewBinding(JobFeeDetailsActivity target, View source) {
        this.target = target;
        target.jobfee_rec = Utils.findRequiredViewAsType(source, R.id.jobfee_rec, "field 'jobfee_rec'", RecyclerView.class);
        target.jobNo = Utils.findRequiredViewAsType(source, R.id.jobNo, "field 'jobNo'", TextView.class);
        target.submitdate = Utils.findRequiredViewAsType(source, R.id.submitdate, "field 'submitdate'", TextView.class);
        target.totalmoney = Utils.findRequiredViewAsType(source, R.id.totalmoney, "field 'totalmoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobFeeDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a second unbind call throws
        // IllegalStateException at the check above instead of running twice.
        this.target = null;

        target.jobfee_rec = null;
        target.jobNo = null;
        target.submitdate = null;
        target.totalmoney = null;

    }
}
