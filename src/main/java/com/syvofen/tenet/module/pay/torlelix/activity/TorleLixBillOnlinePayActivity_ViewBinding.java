/*
 * Connects TorleLixBillOnlinePayActivity's @BindView fields to their views and clears them again.
 * The constructor looks up each required view by id under the given root and casts it to the
 * field's type, and unbind nulls the same fields once.
 */
package com.syvofen.tenet.module.pay.torlelix.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;
import com.syvofen.tenet.view.MarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TorleLixBillOnlinePayActivity_ViewBinding implements Unbinder{
    private TorleLixBillOnlinePayActivity target;

    @UiThread
    public TorleLixBillOnlinePayActivity_ViewBinding(TorleLixBillOnlinePayActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has a different type; the
        // quoted field name is used in that error message.
        target.mvNotice = Utils.findRequiredViewAsType(source, R.id.mvNotice, "field 'mvNotice'", MarqueeView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TorleLixBillOnlinePayActivity target = this.target;
        // Because the first unbind clears target, a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mvNotice = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
