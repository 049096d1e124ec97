/*
 * Binds the list activity's RecyclerView and SmartRefreshLayout fields to views looked up by id in
 * the source view, and clears them again on unbind. The constructor fails if either view is
 * missing or has the wrong type. unbind may run only once, because it nulls the held activity.
 */
package com.syvofen.tenet.module.visitor.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VisitorRecordListActivity_ViewBinding implements Unbinder {
    public VisitorRecordListActivity activity;

    @UiThread
    public VisitorRecordListActivity_ViewBinding(VisitorRecordListActivity activity, View source) {
        this.activity = activity;

        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        activity.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VisitorRecordListActivity activity = this.activity;

        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");

        // The activity reference is dropped before its fields are cleared, which makes a repeated
        // unbind throw IllegalStateException.
        this.activity = null;

        activity.mRecyclerView = null;
        activity.mRefreshLayout = null;
    }
}
