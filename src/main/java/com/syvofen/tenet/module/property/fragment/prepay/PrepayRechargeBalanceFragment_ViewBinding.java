/*
 * Wires the fragment's card, money and label views from an inflated layout and clears them again
 * on unbind. ButterKnife.bind creates this binding. Each required lookup throws if its id is
 * absent or the view has the wrong type, so the layout must contain all three.
 */
package com.syvofen.tenet.module.property.fragment.prepay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class PrepayRechargeBalanceFragment_ViewBinding implements Unbinder {
  public PrepayRechargeBalanceFragment target;

  @UiThread
  public PrepayRechargeBalanceFragment_ViewBinding(PrepayRechargeBalanceFragment target,
      View source) {
    this.target = target;

    target.mCardView = Utils.findRequiredView(source, R.id.cardView, "field 'mCardView'");
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepayRechargeBalanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind throw instead of silently repeating.
    this.target = null;

    target.mCardView = null;
    target.tvMoney = null;
    target.tvLabel = null;
  }
}
