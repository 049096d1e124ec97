/*
 * ButterKnife binding for TorleLixBillUnPaidActivity: the constructor looks up the list and
 * refresh layout in the inflated view and assigns them to the activity, and unbind releases both
 * and forbids a second unbind.
 */
package com.syvofen.tenet.module.pay.torlelix.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TorleLixBillUnPaidActivity_ViewBinding implements Unbinder {
  public TorleLixBillUnPaidActivity target;

  @UiThread
  public TorleLixBillUnPaidActivity_ViewBinding(TorleLixBillUnPaidActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so the activity
    // never gets a null here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TorleLixBillUnPaidActivity target = this.target;
    // target is cleared on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views are nulled so the activity holds no references to them after unbinding.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
