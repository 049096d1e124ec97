/*
 * Connects House2MemberAddActivity to its layout. The constructor looks up each required view by
 * id from the source view, stores the eight inputs in the activity's fields, and attaches click
 * listeners to five layout views that all call onViewClicked. unbind undoes this by nulling the
 * activity's fields and removing the listeners, and it can run only once.
 */
package com.syvofen.tenet.module.house2.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;
import com.syvofen.tenet.view.SwitchView;

public class House2MemberAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind call is detected.
   */
  public House2MemberAddActivity activity;

  public View genderView;
  public View cardTypeView;
  public View addressBookView;
  public View typeView;
  public View commitView;

  @UiThread
  public House2MemberAddActivity_ViewBinding(House2MemberAddActivity activity, View source) {
    this.activity = activity;
    // findRequiredViewAsType fails if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    activity.mNameEdit = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameEdit'", EditText.class);
    activity.mMobileEdit = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobileEdit'", EditText.class);
    activity.mPeopleTypeText = Utils.findRequiredViewAsType(source, R.id.type, "field 'mPeopleTypeText'", TextView.class);
    activity.mCardNoEdit = Utils.findRequiredViewAsType(source, R.id.cardNo, "field 'mCardNoEdit'", EditText.class);
    activity.mGenderText = Utils.findRequiredViewAsType(source, R.id.gender, "field 'mGenderText'", TextView.class);
    activity.mCardTypeText = Utils.findRequiredViewAsType(source, R.id.cardType, "field 'mCardTypeText'", TextView.class);
    activity.mPushMasterSwitch = Utils.findRequiredViewAsType(source, R.id.pushMasterSwitch, "field 'mPushMasterSwitch'", SwitchView.class);
    activity.mRequiredLoadingView = Utils.findRequiredViewAsType(source, R.id.requiredView, "field 'mRequiredLoadingView'", FrameLayout.class);
    // All five listeners call the same onViewClicked, which switches on the clicked view's id.
    genderView = Utils.findRequiredView(source, R.id.genderLayout, "method 'onViewClicked'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on commit triggers one
    // call.
    genderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    cardTypeView = Utils.findRequiredView(source, R.id.cardTypeLayout, "method 'onViewClicked'");
    cardTypeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    addressBookView = Utils.findRequiredView(source, R.id.addressBook, "method 'onViewClicked'");
    addressBookView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    typeView = Utils.findRequiredView(source, R.id.typeLayout, "method 'onViewClicked'");
    typeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    commitView = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    commitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  /**
   * The activity reference is cleared before anything else, so any later call throws instead of
   * nulling fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    House2MemberAddActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mNameEdit = null;
    target.mMobileEdit = null;
    target.mPeopleTypeText = null;
    target.mCardNoEdit = null;
    target.mGenderText = null;
    target.mCardTypeText = null;
    target.mPushMasterSwitch = null;
    target.mRequiredLoadingView = null;

    // The listeners capture the activity, so removing them lets the views stop holding it after
    // unbind.
    genderView.setOnClickListener(null);
    genderView = null;
    cardTypeView.setOnClickListener(null);
    cardTypeView = null;
    addressBookView.setOnClickListener(null);
    addressBookView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
