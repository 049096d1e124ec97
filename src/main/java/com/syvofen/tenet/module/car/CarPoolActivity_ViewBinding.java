/*
 * Binds the list, error, empty, reload and hint views of CarPoolActivity from a source view.
 * Clicks on tipClose go to onViewClicked with the clicked view, through a
 * DebouncingOnClickListener. unbind nulls those fields, detaches the tipClose listener and clears
 * target, so calling it twice throws IllegalStateException.
 */
package com.syvofen.tenet.module.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class CarPoolActivity_ViewBinding implements Unbinder {
  public CarPoolActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view.
   */
  public View tipCloseView;

  @UiThread
  public CarPoolActivity_ViewBinding(final CarPoolActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_pool_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.lay_net_err = Utils.findRequiredViewAsType(source, R.id.layout_net_err, "field 'lay_net_err'", LinearLayout.class);
    target.no_data_view = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'no_data_view'", TextView.class);
    // tv_reload is only looked up here. Its click listener is set by the activity in initEvent,
    // and unbind does not remove it.
    target.tv_reload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tv_reload'", TextView.class);
    target.mHintLinear = Utils.findRequiredViewAsType(source, R.id.layout_hint_linear, "field 'mHintLinear'", LinearLayout.class);
    target.mHintMessageText = Utils.findRequiredViewAsType(source, R.id.tipMessage, "field 'mHintMessageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tipClose, "method 'onViewClicked'");
    tipCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tipClose view, whose id onViewClicked switches on.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarPoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.lay_net_err = null;
    target.no_data_view = null;
    target.tv_reload = null;
    target.mHintLinear = null;
    target.mHintMessageText = null;

    // Detaching the listener stops a late tap from reaching an activity whose views were nulled.
    tipCloseView.setOnClickListener(null);
    tipCloseView = null;
  }
}
