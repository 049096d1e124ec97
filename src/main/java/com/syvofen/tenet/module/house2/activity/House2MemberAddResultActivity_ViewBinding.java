/*
 * Wires the result screen's confirm view to onViewClicked through a debouncing listener, so rapid
 * repeat taps produce one navigation. unbind clears the activity reference and removes that
 * listener. A second unbind call throws IllegalStateException because the reference is already
 * null.
 */
package com.syvofen.tenet.module.house2.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class House2MemberAddResultActivity_ViewBinding implements Unbinder {
  public House2MemberAddResultActivity activity;

  public View confirmView;

  @UiThread
  public House2MemberAddResultActivity_ViewBinding(House2MemberAddResultActivity activity,
      View source) {
    this.activity = activity;
    confirmView = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, because only one view is wired to it.
        activity.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    House2MemberAddResultActivity target = activity;
    // This check makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
