/*
 * Wires the floor dialog holder's four views from a dialog's root view and clears them again on
 * unbind. It is created by ButterKnife.bind from the holder's constructor, so the holder's fields
 * are filled before that constructor returns.
 */
package com.syvofen.tenet.module.doorchannel.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class DoorChannelFloorListActivity$FloorDialogViewHolder_ViewBinding implements Unbinder {
  public DoorChannelFloorListActivity.FloorDialogViewHolder target;

  @UiThread
  public DoorChannelFloorListActivity$FloorDialogViewHolder_ViewBinding(DoorChannelFloorListActivity.FloorDialogViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given type, so a layout missing any of these views fails at bind time.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    target.etFloor = Utils.findRequiredViewAsType(source, R.id.etFloor, "field 'etFloor'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorChannelFloorListActivity.FloorDialogViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.title = null;
    target.ok = null;
    target.etFloor = null;
  }
}
