/*
 * Binds torlelix3_item_record, a LinearLayout root holding six TextViews that bind locates by ID.
 * Both inflate overloads end in bind, the single-argument one with no parent and no attaching.
 * bind casts the root first, then runs the six lookups in a fixed order and throws a
 * NullPointerException naming the first ID it cannot resolve.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

/**
 * Typed handles to the six text views of torlelix3_item_record. container and rootView are the same
 * LinearLayout.
 */
public final class Torlelix3ItemRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * money comes from tv_money and payMoney from tv_pay_money; each field name drops the tv_ prefix
   * of its ID.
   */
  @NonNull
  public final TextView money;

  @NonNull
  public final TextView payMoney;

  @NonNull
  public final TextView payState;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView payType;

  @NonNull
  public final TextView payWay;

  public Torlelix3ItemRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView money, @NonNull TextView payMoney,
      @NonNull TextView payState, @NonNull TextView payTime, @NonNull TextView payType,
      @NonNull TextView payWay) {
    this.rootView = rootView;
    this.container = container;
    this.money = money;
    this.payMoney = payMoney;
    this.payState = payState;
    this.payTime = payTime;
    this.payType = payType;
    this.payWay = payWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Torlelix3ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Torlelix3ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens at addView, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.torlelix3_item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Torlelix3ItemRecordBinding bind(@NonNull View rootView) {
    // Cast ahead of the lookups: a root of any other type fails with ClassCastException before a
    // missing child could be reported.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // Each break leaves id at the ID just searched; for instance, if only tv_pay_time is missing,
    // the three earlier lookups pass and the message ends with <package>:id/tv_pay_time.
    missingId: {
      id = R.id.tv_money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView payMoney = rootView.findViewById(id);
      if (payMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_state;
      TextView payState = rootView.findViewById(id);
      if (payState == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView payTime = rootView.findViewById(id);
      if (payTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView payType = rootView.findViewById(id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      TextView payWay = rootView.findViewById(id);
      if (payWay == null) {
        break missingId;
      }

      return new Torlelix3ItemRecordBinding((LinearLayout) rootView, container, money, payMoney,
          payState, payTime, payType, payWay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
