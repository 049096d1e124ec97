/*
 * Binds PrepayRechargeActivity's recycler view, refresh layout and banner to the views with
 * matching ids, and clears them again on unbind.
 */
package com.syvofen.tenet.module.property.activity.prepay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public class PrepayRechargeActivity_ViewBinding implements Unbinder {
    public PrepayRechargeActivity target;

    @UiThread
    public PrepayRechargeActivity_ViewBinding(PrepayRechargeActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to be present and of the given type; the quoted field name
        // is what the error reports when it is not.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mHouseBannerView = Utils.findRequiredViewAsType(source, R.id.house_banner_view, "field 'mHouseBannerView'", BannerViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrepayRechargeActivity target = this.target;
        // A second unbind throws, because the first call sets target to null before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mHouseBannerView = null;
    }
}
