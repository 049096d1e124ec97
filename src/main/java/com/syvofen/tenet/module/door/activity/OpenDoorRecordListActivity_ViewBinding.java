/*
 * Connects OpenDoorRecordListActivity to its two views. The constructor looks up refreshLayout and
 * recyclerView in the source view and stores them in the activity's public fields. unbind clears
 * those fields and releases the target.
 */
package com.syvofen.tenet.module.door.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OpenDoorRecordListActivity_ViewBinding implements Unbinder {
  public OpenDoorRecordListActivity target;

  @UiThread
  public OpenDoorRecordListActivity_ViewBinding(OpenDoorRecordListActivity target, View source) {
    this.target = target;

    // A required lookup; the quoted field name is used in the error raised when the id is absent
    // or has another view type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenDoorRecordListActivity target = this.target;
    // A second unbind call throws because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
