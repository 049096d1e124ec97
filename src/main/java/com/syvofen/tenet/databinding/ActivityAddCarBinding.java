/*
 * Gives typed access to the sixteen views of the activity_add_car layout. Its root is a
 * RelativeLayout and also holds a system KeyboardView and a PlateEditText widget. The two-argument
 * inflate() builds the layout without attaching it, optionally adds it to the parent, and then
 * delegates to bind(). bind() checks the ids in declaration order and stops at the first missing
 * one. It then throws a NullPointerException naming that id, so no partial binding is ever
 * returned.
 */
package com.syvofen.tenet.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;
import com.meltevel.plateedittext.PlateEditText;

public final class ActivityAddCarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button addCarButton;

  @NonNull
  public final Button commitButton;

  /**
   * Seven separate EditText fields, plateCharEdit1 to plateCharEdit7, map to ids edit_1 through
   * edit_7.
   */
  @NonNull
  public final EditText plateCharEdit1;

  @NonNull
  public final EditText plateCharEdit2;

  @NonNull
  public final EditText plateCharEdit3;

  @NonNull
  public final EditText plateCharEdit4;

  @NonNull
  public final EditText plateCharEdit5;

  @NonNull
  public final EditText plateCharEdit6;

  @NonNull
  public final EditText plateCharEdit7;

  @NonNull
  public final EditText provinceEdit;

  /**
   * This is the platform KeyboardView from android.inputmethodservice, held inside the layout
   * found under ll_KeyboardView.
   */
  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final LinearLayout carPlateLayout;

  @NonNull
  public final LinearLayout keyboardLayout;

  @NonNull
  public final EditText plateNumEdit;

  /**
   * Typed as the PlateEditText widget class, so the view under plate_num_auth must be that class
   * for the assignment to compile against the layout.
   */
  @NonNull
  public final PlateEditText plateNumAuthEdit;

  @NonNull
  public final TextView selectProvinceText;

  /**
   * Arguments are stored in the order given without checks, so callers other than bind() must
   * supply non-null views themselves.
   */
  public ActivityAddCarBinding(@NonNull RelativeLayout rootView, @NonNull Button addCarButton,
      @NonNull Button commitButton, @NonNull EditText plateCharEdit1,
      @NonNull EditText plateCharEdit2, @NonNull EditText plateCharEdit3,
      @NonNull EditText plateCharEdit4, @NonNull EditText plateCharEdit5,
      @NonNull EditText plateCharEdit6, @NonNull EditText plateCharEdit7,
      @NonNull EditText provinceEdit, @NonNull KeyboardView keyboardView,
      @NonNull LinearLayout carPlateLayout, @NonNull LinearLayout keyboardLayout,
      @NonNull EditText plateNumEdit, @NonNull PlateEditText plateNumAuthEdit,
      @NonNull TextView selectProvinceText) {
    this.rootView = rootView;
    this.addCarButton = addCarButton;
    this.commitButton = commitButton;
    this.plateCharEdit1 = plateCharEdit1;
    this.plateCharEdit2 = plateCharEdit2;
    this.plateCharEdit3 = plateCharEdit3;
    this.plateCharEdit4 = plateCharEdit4;
    this.plateCharEdit5 = plateCharEdit5;
    this.plateCharEdit6 = plateCharEdit6;
    this.plateCharEdit7 = plateCharEdit7;
    this.provinceEdit = provinceEdit;
    this.keyboardView = keyboardView;
    this.carPlateLayout = carPlateLayout;
    this.keyboardLayout = keyboardLayout;
    this.plateNumEdit = plateNumEdit;
    this.plateNumAuthEdit = plateNumAuthEdit;
    this.selectProvinceText = selectProvinceText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached afterwards, and only when
    // attachToParent is true. A true flag with a null parent throws inside addView.
    View root = inflater.inflate(R.layout.activity_add_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCarBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps past the constructor call to the error path below, with id set to the
    // failing resource.
    missingId: {
      id = R.id.addCarButton;
      Button addCarButton = rootView.findViewById(id);
      if (addCarButton == null) {
        break missingId;
      }

      // The commit button is found under id bt_commit, while the add button uses id addCarButton.
      id = R.id.bt_commit;
      Button commitButton = rootView.findViewById(id);
      if (commitButton == null) {
        break missingId;
      }

      // findViewById searches the whole tree below the root, so these ids need only be unique
      // within this layout.
      id = R.id.edit_1;
      EditText plateCharEdit1 = rootView.findViewById(id);
      if (plateCharEdit1 == null) {
        break missingId;
      }

      id = R.id.edit_2;
      EditText plateCharEdit2 = rootView.findViewById(id);
      if (plateCharEdit2 == null) {
        break missingId;
      }

      id = R.id.edit_3;
      EditText plateCharEdit3 = rootView.findViewById(id);
      if (plateCharEdit3 == null) {
        break missingId;
      }

      id = R.id.edit_4;
      EditText plateCharEdit4 = rootView.findViewById(id);
      if (plateCharEdit4 == null) {
        break missingId;
      }

      id = R.id.edit_5;
      EditText plateCharEdit5 = rootView.findViewById(id);
      if (plateCharEdit5 == null) {
        break missingId;
      }

      id = R.id.edit_6;
      EditText plateCharEdit6 = rootView.findViewById(id);
      if (plateCharEdit6 == null) {
        break missingId;
      }

      id = R.id.edit_7;
      EditText plateCharEdit7 = rootView.findViewById(id);
      if (plateCharEdit7 == null) {
        break missingId;
      }

      id = R.id.edit_province;
      EditText provinceEdit = rootView.findViewById(id);
      if (provinceEdit == null) {
        break missingId;
      }

      // The keyboard and its container are checked separately; both must exist even when the
      // keyboard is hidden.
      id = R.id.keyboard_view;
      KeyboardView keyboardView = rootView.findViewById(id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.ll_carPlate;
      LinearLayout carPlateLayout = rootView.findViewById(id);
      if (carPlateLayout == null) {
        break missingId;
      }

      id = R.id.ll_KeyboardView;
      LinearLayout keyboardLayout = rootView.findViewById(id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.plate_num;
      EditText plateNumEdit = rootView.findViewById(id);
      if (plateNumEdit == null) {
        break missingId;
      }

      // Typed as PlateEditText, this lookup matches a view of that class under plate_num_auth.
      id = R.id.plate_num_auth;
      PlateEditText plateNumAuthEdit = rootView.findViewById(id);
      if (plateNumAuthEdit == null) {
        break missingId;
      }

      id = R.id.select_province;
      TextView selectProvinceText = rootView.findViewById(id);
      if (selectProvinceText == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast to RelativeLayout throws if the
      // layout root has another type.
      return new ActivityAddCarBinding((RelativeLayout) rootView, addCarButton, commitButton,
          plateCharEdit1, plateCharEdit2, plateCharEdit3, plateCharEdit4, plateCharEdit5,
          plateCharEdit6, plateCharEdit7, provinceEdit, keyboardView, carPlateLayout,
          keyboardLayout, plateNumEdit, plateNumAuthEdit, selectProvinceText);
    }
    // The resource name is looked up only on failure. For example, a missing select_province
    // produces "Missing required view with ID: <package>:id/select_province".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
