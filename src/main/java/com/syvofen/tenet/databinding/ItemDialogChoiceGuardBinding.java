/*
 * Binds the item_dialog_choice_guard layout. inflate builds the tree and passes its RelativeLayout
 * root to bind, which finds one CheckBox and three TextViews by id and stores them in final
 * fields. The lookups run in a fixed order and stop at the first absent view, whose resource name
 * goes into the NullPointerException. The holder is created only when all four are found.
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

public final class ItemDialogChoiceGuardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox choice;

  @NonNull
  public final TextView buName;

  @NonNull
  public final TextView dcn;

  /**
   * Read from R.id.tv_dname; buName and dcn likewise come from tv_buname and tv_dcn.
   */
  @NonNull
  public final TextView dName;

  public ItemDialogChoiceGuardBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox choice,
      @NonNull TextView buName, @NonNull TextView dcn, @NonNull TextView dName) {
    this.rootView = rootView;
    this.choice = choice;
    this.buName = buName;
    this.dcn = dcn;
    this.dName = dName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogChoiceGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogChoiceGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the inflated view is added to it
    // after this call.
    View root = inflater.inflate(R.layout.item_dialog_choice_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogChoiceGuardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.choice_cb;
      CheckBox choice = rootView.findViewById(id);
      if (choice == null) {
        break missingId;
      }

      id = R.id.tv_buname;
      TextView buName = rootView.findViewById(id);
      if (buName == null) {
        break missingId;
      }

      id = R.id.tv_dcn;
      TextView dcn = rootView.findViewById(id);
      if (dcn == null) {
        break missingId;
      }

      id = R.id.tv_dname;
      TextView dName = rootView.findViewById(id);
      if (dName == null) {
        break missingId;
      }

      return new ItemDialogChoiceGuardBinding((RelativeLayout) rootView, choice, buName, dcn,
          dName);
    }
    // getResourceName turns the int id into a readable name, so the message shows which lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
