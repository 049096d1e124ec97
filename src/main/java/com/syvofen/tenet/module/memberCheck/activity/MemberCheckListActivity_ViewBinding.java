/*
 * Finds the recycler view and refresh layout by id inside source, casts each to its expected type,
 * and stores them in the activity's fields. unbind clears those fields and the target reference. A
 * second call throws IllegalStateException, because target is already null by then.
 */
package com.syvofen.tenet.module.memberCheck.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberCheckListActivity_ViewBinding implements Unbinder {
  public MemberCheckListActivity target;

  @UiThread
  public MemberCheckListActivity_ViewBinding(MemberCheckListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCheckListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
