/*
 * Connects RegisterActivity's fields and click handling to the inflated layout. The constructor
 * looks up each view by id, stores it into the activity's fields and attaches a debouncing
 * listener to five views, each forwarding to onViewClicked. The view references are kept here so
 * that unbind can clear the activity's fields and detach every listener, which lets the views drop
 * their reference to the activity.
 */
package com.syvofen.tenet.module.account.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  public RegisterActivity target;

  /**
   * Each of these fields holds one view that received a click listener, so unbind can later detach
   * it.
   */
  public View view2131297963;

  public View view2131296478;

  public View view2131297881;

  public View view2131297581;

  public View view2131297357;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.regist_phone = Utils.findRequiredViewAsType(source, R.id.regist_phone, "field 'regist_phone'", EditText.class);
    target.regist_code = Utils.findRequiredViewAsType(source, R.id.regist_code, "field 'regist_code'", EditText.class);
    target.regist_psw = Utils.findRequiredViewAsType(source, R.id.regist_psw, "field 'regist_psw'", EditText.class);
    // Found once and then cast, because this view needs both a typed field and a click listener.
    view = Utils.findRequiredView(source, R.id.regist_get_code, "field 'regist_get_code' and method 'onViewClicked'");
    target.regist_get_code = Utils.castView(view, R.id.regist_get_code, "field 'regist_get_code'", TextView.class);
    view2131297963 = view;
    // DebouncingOnClickListener drops rapid repeat clicks; all five listeners call the same
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as TextView to match the field's declared type, even though the other input fields are
    // EditText.
    target.regist_psw2 = Utils.findRequiredViewAsType(source, R.id.regist_psw2, "field 'regist_psw2'", TextView.class);
    target.mRelative1 = Utils.findRequiredViewAsType(source, R.id.repair_relative1, "field 'mRelative1'", RelativeLayout.class);
    target.mRelative2 = Utils.findRequiredViewAsType(source, R.id.repair_relative2, "field 'mRelative2'", LinearLayout.class);
    target.registTitle = Utils.findRequiredViewAsType(source, R.id.repair_titles, "field 'registTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_regist, "field 'bt_regist' and method 'onViewClicked'");
    target.bt_regist = Utils.castView(view, R.id.bt_regist, "field 'bt_regist'", TextView.class);
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title_left, next_step and tv_agreement have no activity field; they are kept only here, for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onViewClicked'");
    view2131297881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "method 'onViewClicked'");
    view2131297581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    view2131297357 = view;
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
    RegisterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regist_phone = null;
    target.regist_code = null;
    target.regist_psw = null;
    target.regist_get_code = null;
    target.regist_psw2 = null;
    target.mRelative1 = null;
    target.mRelative2 = null;
    target.registTitle = null;
    target.bt_regist = null;

    // Detaching the listeners removes the views' references to the activity through the anonymous
    // listeners.
    view2131297963.setOnClickListener(null);
    view2131297963 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131297881.setOnClickListener(null);
    view2131297881 = null;
    view2131297581.setOnClickListener(null);
    view2131297581 = null;
    view2131297357.setOnClickListener(null);
    view2131297357 = null;
  }
}
