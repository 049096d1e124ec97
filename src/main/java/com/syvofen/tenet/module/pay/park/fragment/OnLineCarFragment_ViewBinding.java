/*
 * Looks up OnLineCarFragment's four @BindView views in the inflated root and assigns them to its
 * fields, then clears them again on unbind. ButterKnife.bind in onCreateView leads to this
 * constructor, and the returned Unbinder is this object.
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

public class OnLineCarFragment_ViewBinding implements Unbinder {
  public OnLineCarFragment target;

  @UiThread
  public OnLineCarFragment_ViewBinding(OnLineCarFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type; the quoted
    // field name appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_contact_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.no_data_view = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'no_data_view'", TextView.class);
    target.lay_net_err = Utils.findRequiredViewAsType(source, R.id.layout_net_err, "field 'lay_net_err'", LinearLayout.class);
    target.tv_reload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tv_reload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineCarFragment target = this.target;
    // A second unbind call throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so that the fragment stops referencing views that belong to a
    // destroyed layout.
    target.mRecyclerView = null;
    target.no_data_view = null;
    target.lay_net_err = null;
    target.tv_reload = null;
  }
}
