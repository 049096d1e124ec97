/*
 * Finds the RecyclerView and SwipeRefreshLayout by id in the given root view and assigns them to
 * the activity's bound fields, and unbind sets those fields back to null. findRequiredViewAsType
 * is used for both, so each id must exist in the layout with a matching type.
 */
package com.syvofen.tenet.module.worklist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class CmpRepRecordActivity_ViewBinding implements Unbinder {
    public CmpRepRecordActivity target;

    @UiThread
    public CmpRepRecordActivity_ViewBinding(CmpRepRecordActivity target, View source) {
        this.target = target;

        target.cmprepair_rcv = Utils.findRequiredViewAsType(source, R.id.cmprepair_rcv, "field 'cmprepair_rcv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CmpRepRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a second unbind call reaches the null check and
        // throws IllegalStateException.
        this.target = null;

        target.cmprepair_rcv = null;
        target.mRefreshLayout = null;
    }
}
