/*
 * Fills CheckItemActivity's recycler and refresh-layout fields from the given source view and
 * clears them on unbind. No click handlers are attached. Each lookup throws if its id is missing
 * or of the wrong type.
 */
package com.syvofen.tenet.module.common.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CheckItemActivity_ViewBinding implements Unbinder {
    public CheckItemActivity target;

    @UiThread
    public CheckItemActivity_ViewBinding(CheckItemActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CheckItemActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind fails the null check instead of running
        // again.
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
