/*
 * Finds OpenBrakeActivity's recycler view and empty-state text view in the source view by id,
 * failing if either id is missing or has another type, and clears both fields again on unbind.
 */
package com.syvofen.tenet.module.ble;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class OpenBrakeActivity_ViewBinding implements Unbinder {
  public OpenBrakeActivity target;

  @UiThread
  public OpenBrakeActivity_ViewBinding(OpenBrakeActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'mEmptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenBrakeActivity target = this.target;
    // The target is nulled below, so a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
