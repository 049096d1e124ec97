/*
 * Looks up the fragment's card and room-name views in the inflated layout and nulls them on
 * unbind. Both lookups are required: a missing id or a view of the wrong type throws during
 * binding.
 */
package com.syvofen.tenet.module.property.fragment.prepay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class PrepayRoomCardFragment_ViewBinding implements Unbinder {
  public PrepayRoomCardFragment target;

  @UiThread
  public PrepayRoomCardFragment_ViewBinding(PrepayRoomCardFragment target, View source) {
    this.target = target;

    target.mCardView = Utils.findRequiredView(source, R.id.cardView, "field 'mCardView'");
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tvRoomName, "field 'tvRoomName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepayRoomCardFragment target = this.target;
    // target is cleared first, so a second unbind reports the repeat with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView = null;
    target.tvRoomName = null;
  }
}
