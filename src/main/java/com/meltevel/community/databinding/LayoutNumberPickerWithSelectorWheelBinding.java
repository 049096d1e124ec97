/*
 * Wraps an already inflated view that contains the np__numberpicker_input EditText. Only bind is
 * offered, so the caller supplies the root. The root is kept as a plain View with no cast, so any
 * view type is accepted as long as the input is found beneath it or is the view itself; otherwise
 * NullPointerException names the id.
 */
package com.meltevel.community.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meltevel.community.R;

public final class LayoutNumberPickerWithSelectorWheelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final EditText numberPickerInput;

  public LayoutNumberPickerWithSelectorWheelBinding(@NonNull View rootView,
      @NonNull EditText numberPickerInput) {
    this.rootView = rootView;
    this.numberPickerInput = numberPickerInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNumberPickerWithSelectorWheelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the view if it is missing.
    int id;
    missingId: {
      id = R.id.np__numberpicker_input;
      EditText numberPickerInput = rootView.findViewById(id);
      if (numberPickerInput == null) {
        break missingId;
      }

      return new LayoutNumberPickerWithSelectorWheelBinding(rootView, numberPickerInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
