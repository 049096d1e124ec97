/*
 * Looks up the filter box, the empty tip, the residential RecyclerView and right_tv in source and
 * assigns them to the activity; each lookup fails on a missing or wrongly typed view. Clicks on
 * right_tv go through a debouncing listener to onViewClicked.
 */
package com.syvofen.tenet.module.house;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;
import com.syvofen.tenet.view.ClearEditText;

public class MyHouseChoiceResidentialActivity_ViewBinding implements Unbinder {
  public MyHouseChoiceResidentialActivity target;

  public View rightTvView;

  @UiThread
  public MyHouseChoiceResidentialActivity_ViewBinding(final MyHouseChoiceResidentialActivity target,
      View source) {
    this.target = target;

    View view;
    target.mFilterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mFilterEdit'", ClearEditText.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.empty_tip, "field 'text'", TextView.class);
    target.mResidentialRv = Utils.findRequiredViewAsType(source, R.id.residential_rv, "field 'mResidentialRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    // The raw right_tv view is kept so unbind can detach its click listener.
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHouseChoiceResidentialActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before anything else, so a second unbind fails with the exception above
    // instead of touching the activity again.
    this.target = null;

    target.mFilterEdit = null;
    target.text = null;
    target.mResidentialRv = null;
    target.mRightTv = null;

    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
