/*
 * Connects MemberEditActivity's view fields to the views in a source view and routes taps on the
 * commit button and on the gender, card type and people type layouts to onViewClicked through
 * debouncing listeners. The constructor looks up each view by id and fails if a required view is
 * missing or has the wrong type. unbind reverses this by clearing the activity's fields and
 * detaching all four listeners, and a second unbind throws.
 */
package com.syvofen.tenet.module.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;
import com.syvofen.tenet.view.progress.DotProgressBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity between binding and unbind, and acts as the flag that tells whether bindings
 * are still active.
 */
public class MemberEditActivity_ViewBinding implements Unbinder {
  public MemberEditActivity target;

  /**
   * The four clickable views are kept here so that unbind can detach their listeners. The commit
   * view is also stored in btnCommit, which unbind clears separately.
   */
  public View viewCommit;

  public View viewGenderLayout;

  public View viewCardTypeLayout;

  public View viewTypeLayout;

  @UiThread
  public MemberEditActivity_ViewBinding(final MemberEditActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.name, "field 'etName'", EditText.class);
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.llMobile, "field 'llMobile'", LinearLayout.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'etMobile'", EditText.class);
    target.tvPeopleType = Utils.findRequiredViewAsType(source, R.id.type, "field 'tvPeopleType'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'tvGender'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.cardType, "field 'tvCardType'", TextView.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.cardNo, "field 'etCardNo'", EditText.class);
    target.mRequiredLoadingView = Utils.findRequiredViewAsType(source, R.id.requiredView, "field 'mRequiredLoadingView'", FrameLayout.class);
    // The commit view is looked up once and used both for the btnCommit field and as a click
    // target.
    view = Utils.findRequiredView(source, R.id.commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.commit, "field 'btnCommit'", TextView.class);
    viewCommit = view;
    // Repeat taps in quick succession are filtered before they reach onViewClicked, which lowers
    // the chance of a double submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.typeLabel = Utils.findRequiredViewAsType(source, R.id.typeLabel, "field 'typeLabel'", ImageView.class);
    target.genderLabel = Utils.findRequiredViewAsType(source, R.id.genderLabel, "field 'genderLabel'", ImageView.class);
    target.cardTypeLabel = Utils.findRequiredViewAsType(source, R.id.cardTypeLabel, "field 'cardTypeLabel'", ImageView.class);
    target.progressMain = Utils.findRequiredViewAsType(source, R.id.progressMain, "field 'progressMain'", DotProgressBar.class);
    // The three layouts are click targets only and have no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.genderLayout, "method 'onViewClicked'");
    viewGenderLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardTypeLayout, "method 'onViewClicked'");
    viewCardTypeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.typeLayout, "method 'onViewClicked'");
    viewTypeLayout = view;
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
    MemberEditActivity target = this.target;
    // A second unbind fails fast instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.etName = null;
    target.llMobile = null;
    target.etMobile = null;
    target.tvPeopleType = null;
    target.tvGender = null;
    target.tvCardType = null;
    target.etCardNo = null;
    target.mRequiredLoadingView = null;
    target.btnCommit = null;
    target.typeLabel = null;
    target.genderLabel = null;
    target.cardTypeLabel = null;
    target.progressMain = null;

    // Detaching the listeners stops the views from keeping a path back to the activity through the
    // listener closures.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewGenderLayout.setOnClickListener(null);
    viewGenderLayout = null;
    viewCardTypeLayout.setOnClickListener(null);
    viewCardTypeLayout = null;
    viewTypeLayout.setOnClickListener(null);
    viewTypeLayout = null;
  }
}
