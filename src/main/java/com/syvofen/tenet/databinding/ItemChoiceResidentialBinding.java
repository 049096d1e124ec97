/*
 * Gives typed access to the item_choice_residential layout. inflate builds the tree from that
 * layout and passes its root to bind, which finds two TextViews by id and wraps them, with the
 * LinearLayout root, in final fields. Any missing view makes bind throw a NullPointerException
 * naming that view's resource, so bind never builds a holder with a null field.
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

public final class ItemChoiceResidentialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView residentialId;

  @NonNull
  public final TextView residentialAddress;

  public ItemChoiceResidentialBinding(@NonNull LinearLayout rootView, @NonNull TextView residentialId,
      @NonNull TextView residentialAddress) {
    this.rootView = rootView;
    this.residentialId = residentialId;
    this.residentialAddress = residentialAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceResidentialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceResidentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the item root itself. With attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_choice_residential, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceResidentialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if both views are missing only id_residential_tv is
      // reported.
      id = R.id.id_residential_tv;
      TextView residentialId = rootView.findViewById(id);
      if (residentialId == null) {
        break missingId;
      }

      id = R.id.residential_address_tv;
      TextView residentialAddress = rootView.findViewById(id);
      if (residentialAddress == null) {
        break missingId;
      }

      return new ItemChoiceResidentialBinding((LinearLayout) rootView, residentialId,
          residentialAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
