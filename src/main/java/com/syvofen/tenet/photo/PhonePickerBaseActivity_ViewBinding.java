/*
 * Connects PhonePickerBaseActivity's bound fields and its onViewClicked handler to the views in a
 * given view tree. The constructor looks up each required id in source and stores the cast view in
 * the matching target field. For the three clickable ids it also keeps the view and sets a
 * debouncing listener that forwards to onViewClicked. unbind reverses all of this, and a second
 * call throws because activity is already null.
 */
package com.syvofen.tenet.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class PhonePickerBaseActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which marks the binding as cleared.
   */
  public PhonePickerBaseActivity activity;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  public View viewTitleLeftIv;

  public View viewTitleRightIv;

  public View viewTitleRightTv;

  @UiThread
  public PhonePickerBaseActivity_ViewBinding(final PhonePickerBaseActivity target,
      View source) {
    this.activity = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.title_left_iv, "field 'mTitleLeftIv' and method 'onViewClicked'");
    target.mTitleLeftIv = Utils.castView(view, R.id.title_left_iv, "field 'mTitleLeftIv'", ImageView.class);
    viewTitleLeftIv = view;
    // The debouncing listener drops rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup and cast happen in one step for views that have no click handler.
    target.mTitleCenterTv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'mTitleCenterTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'mTitleRightIv' and method 'onViewClicked'");
    target.mTitleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    viewTitleRightIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This sets the same field that onCreate already filled with findViewById, from the same id.
    target.mBaseCenterLl = Utils.findRequiredViewAsType(source, R.id.base_center_ll, "field 'mBaseCenterLl'", LinearLayout.class);
    target.base_relative = Utils.findRequiredViewAsType(source, R.id.base_relative, "field 'base_relative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'mTitleRightTv' and method 'onViewClicked'");
    target.mTitleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'mTitleRightTv'", TextView.class);
    viewTitleRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'baseLayout'", LinearLayout.class);
    target.mTitleRightTwoIv = Utils.findRequiredViewAsType(source, R.id.title_right_two_iv, "field 'mTitleRightTwoIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhonePickerBaseActivity target = activity;
    // Rejects a second unbind instead of failing later on the already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means any later call hits the guard above.
    activity = null;

    target.mTitleLeftIv = null;
    target.mTitleCenterTv = null;
    target.mTitleRightIv = null;
    target.mBaseCenterLl = null;
    target.base_relative = null;
    target.mTitleRightTv = null;
    target.baseLayout = null;
    target.mTitleRightTwoIv = null;

    // The anonymous listeners capture the activity, so detaching them lets the views stop
    // referencing it.
    viewTitleLeftIv.setOnClickListener(null);
    viewTitleLeftIv = null;
    viewTitleRightIv.setOnClickListener(null);
    viewTitleRightIv = null;
    viewTitleRightTv.setOnClickListener(null);
    viewTitleRightTv = null;
  }
}
