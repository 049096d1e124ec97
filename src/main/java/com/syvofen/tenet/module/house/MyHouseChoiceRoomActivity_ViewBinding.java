/*
 * Binds MyHouseChoiceRoomActivity's filter field, right_tv and room list from the given root view,
 * and routes right_tv clicks to onViewClicked. unbind reverses all of this and may run only once.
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

public class MyHouseChoiceRoomActivity_ViewBinding implements Unbinder {
  public MyHouseChoiceRoomActivity target;

  public View viewRightTv;

  @UiThread
  public MyHouseChoiceRoomActivity_ViewBinding(final MyHouseChoiceRoomActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has the wrong type, so a
    // layout lacking any of these three views fails at bind time.
    target.mFilterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mFilterEdit'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    // The click view is kept so that unbind can detach its listener.
    viewRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRoomNoRv = Utils.findRequiredViewAsType(source, R.id.building_rv, "field 'mRoomNoRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHouseChoiceRoomActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterEdit = null;
    target.mRightTv = null;
    target.mRoomNoRv = null;

    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
  }
}
