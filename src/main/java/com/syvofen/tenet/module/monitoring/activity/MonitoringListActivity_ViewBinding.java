/*
 * Binds the activity's annotated views from the inflated layout, routes clicks on the type switch
 * to onViewClicked, and undoes all of this in unbind. Each lookup fails with an exception naming
 * the field or method when the id is missing or the view has the wrong type.
 */
package com.syvofen.tenet.module.monitoring.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MonitoringListActivity_ViewBinding implements Unbinder {
  public MonitoringListActivity activity;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  public View typeLayout;

  @UiThread
  public MonitoringListActivity_ViewBinding(MonitoringListActivity activity, View source) {
    this.activity = activity;

    activity.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    activity.mTypeImg = Utils.findRequiredViewAsType(source, R.id.typeImg, "field 'mTypeImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.typeLayout, "method 'onViewClicked'");
    typeLayout = view;
    // The debouncing listener forwards a click to onViewClicked and ignores repeated clicks that
    // arrive together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitoringListActivity activity = this.activity;
    // A second unbind throws, because the first one clears activity; after unbind, the activity's
    // bound view fields are null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.mRefreshLayout = null;
    activity.mRecyclerView = null;
    activity.mTypeImg = null;

    typeLayout.setOnClickListener(null);
    typeLayout = null;
  }
}
