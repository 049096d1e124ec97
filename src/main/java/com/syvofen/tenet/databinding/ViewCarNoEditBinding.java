/*
 * Binds the view_car_no_edit layout: a Button, eight EditTexts (editProvince plus edit1 through
 * edit7) and the llCarPlate LinearLayout, all under a LinearLayout root. inflate builds the
 * hierarchy and bind resolves ten child ids in order. bind throws a NullPointerException with the
 * first missing id's name, or returns a holder. The root is stored in two fields, rootView and
 * rootView1; when the holder is built by bind, both refer to the same object.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class ViewCarNoEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button addCarButton;

  @NonNull
  public final EditText edit1;

  @NonNull
  public final EditText edit2;

  @NonNull
  public final EditText edit3;

  @NonNull
  public final EditText edit4;

  @NonNull
  public final EditText edit5;

  @NonNull
  public final EditText edit6;

  @NonNull
  public final EditText edit7;

  @NonNull
  public final EditText editProvince;

  @NonNull
  public final LinearLayout llCarPlate;

  /**
   * When built by bind, this is the same object as rootView. bind fills it from the root itself
   * rather than from a lookup.
   */
  @NonNull
  public final LinearLayout rootView1;

  public ViewCarNoEditBinding(@NonNull LinearLayout rootView, @NonNull Button addCarButton,
      @NonNull EditText edit1, @NonNull EditText edit2, @NonNull EditText edit3,
      @NonNull EditText edit4, @NonNull EditText edit5, @NonNull EditText edit6,
      @NonNull EditText edit7, @NonNull EditText editProvince, @NonNull LinearLayout llCarPlate,
      @NonNull LinearLayout rootView1) {
    this.rootView = rootView;
    this.addCarButton = addCarButton;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.edit3 = edit3;
    this.edit4 = edit4;
    this.edit5 = edit5;
    this.edit6 = edit6;
    this.edit7 = edit7;
    this.editProvince = editProvince;
    this.llCarPlate = llCarPlate;
    this.rootView1 = rootView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarNoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout_ attributes get no parent-derived params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarNoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns this layout's root for bind. A true
    // attachToParent adds the root through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_car_no_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarNoEditBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so a break leaves it on the view that was not found.
    missingId: {
      id = R.id.addCarButton;
      Button addCarButton = rootView.findViewById(id);
      if (addCarButton == null) {
        break missingId;
      }

      // edit_1 through edit_7 are checked in numeric order before edit_province. When several are
      // absent, the lowest-numbered missing field is the one reported.
      id = R.id.edit_1;
      EditText edit1 = rootView.findViewById(id);
      if (edit1 == null) {
        break missingId;
      }

      id = R.id.edit_2;
      EditText edit2 = rootView.findViewById(id);
      if (edit2 == null) {
        break missingId;
      }

      id = R.id.edit_3;
      EditText edit3 = rootView.findViewById(id);
      if (edit3 == null) {
        break missingId;
      }

      id = R.id.edit_4;
      EditText edit4 = rootView.findViewById(id);
      if (edit4 == null) {
        break missingId;
      }

      id = R.id.edit_5;
      EditText edit5 = rootView.findViewById(id);
      if (edit5 == null) {
        break missingId;
      }

      id = R.id.edit_6;
      EditText edit6 = rootView.findViewById(id);
      if (edit6 == null) {
        break missingId;
      }

      id = R.id.edit_7;
      EditText edit7 = rootView.findViewById(id);
      if (edit7 == null) {
        break missingId;
      }

      id = R.id.edit_province;
      EditText editProvince = rootView.findViewById(id);
      if (editProvince == null) {
        break missingId;
      }

      id = R.id.ll_carPlate;
      LinearLayout llCarPlate = rootView.findViewById(id);
      if (llCarPlate == null) {
        break missingId;
      }

      // No lookup is needed here. The root itself fills this field, so it cannot be missing and
      // has no null check.
      LinearLayout rootView1 = (LinearLayout) rootView;

      // Both root fields receive the same LinearLayout. A root of another type already fails at
      // the cast on the line above.
      return new ViewCarNoEditBinding((LinearLayout) rootView, addCarButton, edit1, edit2, edit3,
          edit4, edit5, edit6, edit7, editProvince, llCarPlate, rootView1);
    }
    // For example, if ll_carPlate is absent, id holds R.id.ll_carPlate and the message ends in
    // id/ll_carPlate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
