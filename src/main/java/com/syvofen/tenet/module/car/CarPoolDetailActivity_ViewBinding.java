/*
 * Generated ButterKnife-style binder for CarPoolDetailActivity. The constructor looks up six views
 * in the inflated layout and stores them on the activity's fields. It also attaches a debounced
 * click handler to the tip close button that forwards to the activity's onViewClicked. unbind
 * reverses all of this exactly once.
 */
package com.syvofen.tenet.module.car;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class CarPoolDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; being null afterwards is how a second unbind call is detected.
   */
  public CarPoolDetailActivity target;
  /**
   * Kept only so that unbind can detach the listener it added.
   */
  public View clickView;

  @UiThread
  public CarPoolDetailActivity_ViewBinding(final CarPoolDetailActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is absent from the layout or the view has
    // another type, so a renamed layout id fails at bind time, not later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_pool_detail_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.add_car = Utils.findRequiredViewAsType(source, R.id.add_car, "field 'add_car'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mHintLinear = Utils.findRequiredViewAsType(source, R.id.layout_hint_linear, "field 'mHintLinear'", LinearLayout.class);
    target.mHintMessageText = Utils.findRequiredViewAsType(source, R.id.tipMessage, "field 'mHintMessageText'", TextView.class);
    target.mSearchCarPoolLayout = Utils.findRequiredViewAsType(source, R.id.searchCarPoolLayout, "field 'mSearchCarPoolLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tipClose, "method 'onViewClicked'");
    clickView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so repeated taps on
    // tipClose trigger onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarPoolDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.add_car = null;
    target.mRefreshLayout = null;
    target.mHintLinear = null;
    target.mHintMessageText = null;
    target.mSearchCarPoolLayout = null;

    // Removing the listener stops the close button from holding a reference to the activity
    // through the anonymous listener.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
