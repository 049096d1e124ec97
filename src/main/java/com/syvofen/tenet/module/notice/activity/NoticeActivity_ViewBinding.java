/*
 * Connects NoticeActivity's view fields to views found by id in a source view, and clears them
 * again on unbind. The constructor needs the layout to exist already. unbind releases the target
 * and may run only once.
 */
package com.syvofen.tenet.module.notice.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class NoticeActivity_ViewBinding implements Unbinder {
    public NoticeActivity target;

    @UiThread
    public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a wrong view type fails with an error that
        // names the field.
        target.ctv = Utils.findRequiredViewAsType(source, R.id.ctv, "field 'ctv'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mNoDataText = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'mNoDataText'", TextView.class);
        target.mNetworkErrorLayout = Utils.findRequiredViewAsType(source, R.id.layout_net_err, "field 'mNetworkErrorLayout'", LinearLayout.class);
        target.mReloadText = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'mReloadText'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NoticeActivity target = this.target;
        // A second unbind throws because the target was already dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first means the binding no longer holds the activity.
        this.target = null;

        target.ctv = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mNoDataText = null;
        target.mNetworkErrorLayout = null;
        target.mReloadText = null;
    }
}
