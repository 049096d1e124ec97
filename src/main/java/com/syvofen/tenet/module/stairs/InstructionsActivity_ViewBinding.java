/*
 * Wires the instructions screen's text view to the activity's onViewClicked through a debouncing
 * listener. It keeps both the target and the view so that unbind can detach the listener and drop
 * the references.
 */
package com.syvofen.tenet.module.stairs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class InstructionsActivity_ViewBinding implements Unbinder {
  public InstructionsActivity target;

  public View clickView;

  @UiThread
  public InstructionsActivity_ViewBinding(final InstructionsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks instructions_text, and the description string
    // names the method in that error.
    view = Utils.findRequiredView(source, R.id.instructions_text, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
