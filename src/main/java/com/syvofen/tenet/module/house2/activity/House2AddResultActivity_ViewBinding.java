/*
 * Attaches the result screen's image and three text views and routes confirm clicks to
 * onViewClicked. The confirm view is also kept in confirmView so unbind can detach its listener
 * after nulling the activity's fields. unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package com.syvofen.tenet.module.house2.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class House2AddResultActivity_ViewBinding implements Unbinder {
  public House2AddResultActivity target;

  public View confirmView;

  @UiThread
  public House2AddResultActivity_ViewBinding(final House2AddResultActivity target, View source) {
    this.target = target;

    View view;
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatusText'", TextView.class);
    target.mMessageText = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessageText'", TextView.class);
    // Looked up as a plain View first because the same view is both mConfirmText and the click
    // source; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirmText' and method 'onViewClicked'");
    target.mConfirmText = Utils.castView(view, R.id.confirm, "field 'mConfirmText'", TextView.class);
    confirmView = view;
    // The debouncing listener ignores further clicks until the main thread runs its next queued
    // task, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    House2AddResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mStatusText = null;
    target.mMessageText = null;
    target.mConfirmText = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
