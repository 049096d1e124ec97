/*
 * Binds the member application list activity's recycler view and refresh layout from a source view
 * into the target's fields, and clears those fields again on unbind.
 */
package com.syvofen.tenet.module.memberReg.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberRegListActivity_ViewBinding implements Unbinder {
    public MemberRegListActivity target;

    @UiThread
    public MemberRegListActivity_ViewBinding(MemberRegListActivity target, View source) {
        this.target = target;

        // Butter Knife's required lookup throws if the id is absent or the view has another type,
        // so a layout without these ids fails here.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberRegListActivity target = this.target;
        // The target is nulled on the first call, so a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
