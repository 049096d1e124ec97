/*
 * Connects PFRecordActivity's layout to its fields and click handling. The constructor looks up
 * sixteen views in the given root and stores each one on the activity. It also gives seven of them
 * a debouncing click listener that forwards to target.onViewClicked, and keeps those seven here so
 * unbind can detach their listeners. Construct it on the UI thread once the layout is inflated,
 * and call unbind at most once: a second call throws because target is already null.
 */
package com.syvofen.tenet.module.pay.park.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class PFRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is what marks the binding as
   * already cleared.
   */
  public PFRecordActivity target;

  /**
   * Clickable views held only so unbind can remove their listeners; each is assigned once in the
   * constructor and nulled in unbind.
   */
  public View seekOneMonthView, seekThreeMonthView, seekSixMonthView, seekTwelveMonthsView, rightButtonView, tabAuthView, tabDoorView;

  @UiThread
  public PFRecordActivity_ViewBinding(final PFRecordActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first and then cast, so the same
    // reference can be stored, given a listener and kept in a field.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so a layout change fails here rather than at first use.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.no_data_view = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'no_data_view'", TextView.class);
    target.seek_ll_one = Utils.findRequiredViewAsType(source, R.id.seek_ll_one, "field 'seek_ll_one'", LinearLayout.class);
    target.seek_ll_two = Utils.findRequiredViewAsType(source, R.id.seek_ll_two, "field 'seek_ll_two'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.seek_one_month, "field 'seek_one_month' and method 'onViewClicked'");
    target.seek_one_month = Utils.castView(view, R.id.seek_one_month, "field 'seek_one_month'", TextView.class);
    seekOneMonthView = view;
    // All seven listeners call the same onViewClicked, so the activity has to branch on the
    // clicked view's id; DebouncingOnClickListener drops repeat clicks that arrive before its
    // posted reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.seek_three_month, "field 'seek_three_month' and method 'onViewClicked'");
    target.seek_three_month = Utils.castView(view, R.id.seek_three_month, "field 'seek_three_month'", TextView.class);
    seekThreeMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.seek_six_month, "field 'seek_six_month' and method 'onViewClicked'");
    target.seek_six_month = Utils.castView(view, R.id.seek_six_month, "field 'seek_six_month'", TextView.class);
    seekSixMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.seek_twelve_months, "field 'seek_twelve_months' and method 'onViewClicked'");
    target.seek_twelve_months = Utils.castView(view, R.id.seek_twelve_months, "field 'seek_twelve_months'", TextView.class);
    seekTwelveMonthsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_bt, "field 'right_bt' and method 'onViewClicked'");
    target.right_bt = Utils.castView(view, R.id.right_bt, "field 'right_bt'", Button.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.view_show = Utils.findRequiredView(source, R.id.view_show, "field 'view_show'");
    target.text_auth_record = Utils.findRequiredViewAsType(source, R.id.text_auth_record, "field 'text_auth_record'", TextView.class);
    target.text_door_record = Utils.findRequiredViewAsType(source, R.id.text_door_record, "field 'text_door_record'", TextView.class);
    // The field name mTabAuth differs from the id tab_auth_record; the message string names the
    // field, and that is the name reported if the lookup fails.
    view = Utils.findRequiredView(source, R.id.tab_auth_record, "field 'mTabAuth' and method 'onViewClicked'");
    target.mTabAuth = Utils.castView(view, R.id.tab_auth_record, "field 'mTabAuth'", LinearLayout.class);
    tabAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_door_record, "field 'mTabDoor' and method 'onViewClicked'");
    target.mTabDoor = Utils.castView(view, R.id.tab_door_record, "field 'mTabDoor'", LinearLayout.class);
    tabDoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lay_net_err = Utils.findRequiredViewAsType(source, R.id.layout_net_err, "field 'lay_net_err'", LinearLayout.class);
    target.tv_reload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tv_reload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PFRecordActivity target = this.target;
    // A second unbind lands here, since the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that any later unbind call is rejected by the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.no_data_view = null;
    target.seek_ll_one = null;
    target.seek_ll_two = null;
    target.seek_one_month = null;
    target.seek_three_month = null;
    target.seek_six_month = null;
    target.seek_twelve_months = null;
    target.right_bt = null;
    target.view_show = null;
    target.text_auth_record = null;
    target.text_door_record = null;
    target.mTabAuth = null;
    target.mTabDoor = null;
    target.lay_net_err = null;
    target.tv_reload = null;

    // Each anonymous listener captures target, so removing them stops a view that outlives the
    // activity from keeping the activity reachable.
    seekOneMonthView.setOnClickListener(null);
    seekOneMonthView = null;
    seekThreeMonthView.setOnClickListener(null);
    seekThreeMonthView = null;
    seekSixMonthView.setOnClickListener(null);
    seekSixMonthView = null;
    seekTwelveMonthsView.setOnClickListener(null);
    seekTwelveMonthsView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    tabAuthView.setOnClickListener(null);
    tabAuthView = null;
    tabDoorView.setOnClickListener(null);
    tabDoorView = null;
  }
}
