/*
 * Binds the item_dialog_choice_car layout. inflate builds the tree, and bind finds a TextView and
 * a CheckBox under its RelativeLayout root, keeping them in final fields for callers. Both entry
 * points end in bind, so the same missing-view check applies to fresh inflation and to an existing
 * view.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class ItemDialogChoiceCarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final CheckBox choice;

  public ItemDialogChoiceCarBinding(@NonNull RelativeLayout rootView, @NonNull TextView carNumber,
      @NonNull CheckBox choice) {
    this.rootView = rootView;
    this.carNumber = carNumber;
    this.choice = choice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogChoiceCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogChoiceCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root that bind casts; parent, if not
    // null, only supplies layout params.
    View root = inflater.inflate(R.layout.item_dialog_choice_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogChoiceCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.car_number_tv;
      TextView carNumber = rootView.findViewById(id);
      if (carNumber == null) {
        break missingId;
      }

      id = R.id.choice_cb;
      // The CheckBox type is enforced at this assignment, so a view of another class under
      // choice_cb throws ClassCastException.
      CheckBox choice = rootView.findViewById(id);
      if (choice == null) {
        break missingId;
      }

      return new ItemDialogChoiceCarBinding((RelativeLayout) rootView, carNumber, choice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
