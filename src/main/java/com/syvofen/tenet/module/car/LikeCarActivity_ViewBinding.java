/*
 * Generated ButterKnife-style binder for LikeCarActivity. The constructor finds six views and
 * assigns them to the activity's fields. The add-car button gets a debounced click that calls
 * toAddCar. unbind clears the fields and the listener, and may run only once.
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

public class LikeCarActivity_ViewBinding implements Unbinder {
  public LikeCarActivity target;

  public View clickView;

  @UiThread
  public LikeCarActivity_ViewBinding(final LikeCarActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.empty_tip = Utils.findRequiredViewAsType(source, R.id.empty_tip, "field 'empty_tip'", TextView.class);
    target.tv_loveCar_tips = Utils.findRequiredViewAsType(source, R.id.tv_loveCar_tips, "field 'tv_loveCar_tips'", TextView.class);
    target.lay_net_err = Utils.findRequiredViewAsType(source, R.id.layout_net_err, "field 'lay_net_err'", LinearLayout.class);
    target.tv_reload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tv_reload'", TextView.class);
    // The add button is both a bound field and a click target. It is fetched as a plain View
    // first, then cast, so the same view serves both.
    view = Utils.findRequiredView(source, R.id.add_car_bt, "field 'add_car_bt' and method 'toAddCar'");
    target.add_car_bt = Utils.castView(view, R.id.add_car_bt, "field 'add_car_bt'", TextView.class);
    clickView = view;
    // The debounce means quick repeated taps open the add-car screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddCar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeCarActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.empty_tip = null;
    target.tv_loveCar_tips = null;
    target.lay_net_err = null;
    target.tv_reload = null;
    target.add_car_bt = null;

    // Detaching the listener drops the button's reference to the activity.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
