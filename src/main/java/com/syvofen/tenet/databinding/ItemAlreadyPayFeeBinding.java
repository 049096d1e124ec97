/*
 * Binds the item_already_pay_fee row, giving typed access to date, money and name TextViews inside
 * a LinearLayout. inflate builds the tree and calls bind. bind resolves the three text views by id
 * or throws naming the first one absent. The container field is the root itself.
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

public final class ItemAlreadyPayFeeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same object as rootView, obtained by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView nameText;

  public ItemAlreadyPayFeeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView dateText, @NonNull TextView moneyText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.container = container;
    this.dateText = dateText;
    this.moneyText = moneyText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlreadyPayFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlreadyPayFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent supplies only layout params. The explicit addView below
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_already_pay_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlreadyPayFeeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout fails with
      // ClassCastException before any missing-id check is reached.
      LinearLayout container = (LinearLayout) rootView;

      // The lookups run in the order tvDate, tvMoney, tvName. With tvMoney and tvName both absent,
      // for example, the exception names only tvMoney.
      id = R.id.tvDate;
      TextView dateText = (TextView) rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView moneyText = (TextView) rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemAlreadyPayFeeBinding((LinearLayout) rootView, container, dateText, moneyText,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
