/*
 * Binds DoorChannelListActivity's views from a layout root and routes taps on the commit button
 * and the all-check row to its onViewClicked. The constructor looks up each required view and
 * assigns the activity's view fields. It keeps the two clicked views so unbind can detach their
 * listeners. Unbind nulls all of them and may be called only once.
 */
package com.syvofen.tenet.module.doorchannel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DoorChannelListActivity_ViewBinding implements Unbinder {
  public DoorChannelListActivity target;

  public View btnCommitView;

  public View llAllCheckView;

  @UiThread
  public DoorChannelListActivity_ViewBinding(final DoorChannelListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is missing or the view has the wrong type, and the quoted text
    // names the field in the error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ivAllCheck = Utils.findRequiredViewAsType(source, R.id.ivAllCheck, "field 'ivAllCheck'", ImageView.class);
    target.tvAllCheck = Utils.findRequiredViewAsType(source, R.id.tvAllCheck, "field 'tvAllCheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", TextView.class);
    btnCommitView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so one tap gives one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The all-check row has no field in the activity; only its view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.llAllCheck, "method 'onViewClicked'");
    llAllCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorChannelListActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.ivAllCheck = null;
    target.tvAllCheck = null;
    target.btnCommit = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    llAllCheckView.setOnClickListener(null);
    llAllCheckView = null;
  }
}
