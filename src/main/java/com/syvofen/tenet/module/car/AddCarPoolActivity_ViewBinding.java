/*
 * Binds the seven input and counter views of AddCarPoolActivity from a source view, and routes
 * commit-button clicks to onCommitClicked through a DebouncingOnClickListener. unbind reverses
 * this: it nulls the same fields, removes the commit listener and clears target, so a second
 * unbind throws IllegalStateException.
 */
package com.syvofen.tenet.module.car;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class AddCarPoolActivity_ViewBinding implements Unbinder {
  public AddCarPoolActivity target;

  public View commitView;

  @UiThread
  public AddCarPoolActivity_ViewBinding(final AddCarPoolActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or its view has the wrong type, so the
    // layout must contain every id bound here.
    target.mCarNoEdit = Utils.findRequiredViewAsType(source, R.id.carNo, "field 'mCarNoEdit'", EditText.class);
    target.mCarFrameEdit = Utils.findRequiredViewAsType(source, R.id.carFrame, "field 'mCarFrameEdit'", EditText.class);
    target.mCarFrameTextLengthText = Utils.findRequiredViewAsType(source, R.id.frameTextLength, "field 'mCarFrameTextLengthText'", TextView.class);
    target.mCarBrandEdit = Utils.findRequiredViewAsType(source, R.id.carBrand, "field 'mCarBrandEdit'", EditText.class);
    target.mCarSeriesEdit = Utils.findRequiredViewAsType(source, R.id.carSeries, "field 'mCarSeriesEdit'", EditText.class);
    target.mCarColorEdit = Utils.findRequiredViewAsType(source, R.id.carColor, "field 'mCarColorEdit'", EditText.class);
    target.mCarPriceEdit = Utils.findRequiredViewAsType(source, R.id.carPrice, "field 'mCarPriceEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_commit, "method 'onCommitClicked'");
    // Kept so that unbind can detach the listener from the same button.
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCarPoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any repeated unbind call fail at the check above.
    this.target = null;

    target.mCarNoEdit = null;
    target.mCarFrameEdit = null;
    target.mCarFrameTextLengthText = null;
    target.mCarBrandEdit = null;
    target.mCarSeriesEdit = null;
    target.mCarColorEdit = null;
    target.mCarPriceEdit = null;

    // With the listener removed, a late tap can no longer call onCommitClicked on an activity
    // whose views are gone.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
