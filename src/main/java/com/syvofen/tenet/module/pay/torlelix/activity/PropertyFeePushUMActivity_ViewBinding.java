/*
 * ButterKnife binding for PropertyFeePushUMActivity: the constructor fills the activity's
 * RecyclerView from the inflated layout, and unbind nulls it again.
 */
package com.syvofen.tenet.module.pay.torlelix.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class PropertyFeePushUMActivity_ViewBinding implements Unbinder {
  public PropertyFeePushUMActivity target;

  @UiThread
  public PropertyFeePushUMActivity_ViewBinding(PropertyFeePushUMActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_propertyfee, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyFeePushUMActivity target = this.target;
    // A second unbind call fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
