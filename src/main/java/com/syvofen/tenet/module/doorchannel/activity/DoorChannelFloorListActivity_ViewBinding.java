/*
 * Binds the activity's recycler view and refresh layout from the content view, and nulls them
 * again on unbind. The activity's initView uses both fields, so they must be bound before it runs.
 */
package com.syvofen.tenet.module.doorchannel.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DoorChannelFloorListActivity_ViewBinding implements Unbinder {
  public DoorChannelFloorListActivity target;

  @UiThread
  public DoorChannelFloorListActivity_ViewBinding(DoorChannelFloorListActivity target, View source) {
    this.target = target;

    // Binding throws if either id is missing from the layout or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorChannelFloorListActivity target = this.target;
    // Calling unbind a second time throws because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
