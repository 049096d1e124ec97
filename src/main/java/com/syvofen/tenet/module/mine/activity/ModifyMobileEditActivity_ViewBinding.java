/*
 * Binds ModifyMobileEditActivity's label and number field by view id. It routes taps on the commit
 * button, through a debouncing listener, to onViewClicked. unbind nulls those fields and detaches
 * the listener.
 */
package com.syvofen.tenet.module.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class ModifyMobileEditActivity_ViewBinding implements Unbinder {
  public ModifyMobileEditActivity target;

  public View commitView;

  @UiThread
  public ModifyMobileEditActivity_ViewBinding(final ModifyMobileEditActivity target, View source) {
    this.target = target;

    View view;
    target.mLabelText = Utils.findRequiredViewAsType(source, R.id.label, "field 'mLabelText'", TextView.class);
    target.mMobileEdit = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobileEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyMobileEditActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here instead of touching views
    // that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelText = null;
    target.mMobileEdit = null;

    // Detaching the listener stops a later tap from reaching an activity whose fields have been
    // cleared.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
