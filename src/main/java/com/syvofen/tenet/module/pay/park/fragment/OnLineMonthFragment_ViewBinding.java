/*
 * Binds the fragment's list, empty-state text, network-error layout and reload text from the
 * inflated view, and clears them again in unbind. Butter Knife's findRequiredViewAsType throws if
 * an id is absent or holds a different view type, so the layout must contain all four ids.
 */
package com.syvofen.tenet.module.pay.park.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class OnLineMonthFragment_ViewBinding implements Unbinder {
  public OnLineMonthFragment target;

  @UiThread
  public OnLineMonthFragment_ViewBinding(OnLineMonthFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_contact_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.no_data_view = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'no_data_view'", TextView.class);
    target.lay_net_err = Utils.findRequiredViewAsType(source, R.id.layout_net_err, "field 'lay_net_err'", LinearLayout.class);
    target.tv_reload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tv_reload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineMonthFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping references to these views.
    target.mRecyclerView = null;
    target.no_data_view = null;
    target.lay_net_err = null;
    target.tv_reload = null;
  }
}
