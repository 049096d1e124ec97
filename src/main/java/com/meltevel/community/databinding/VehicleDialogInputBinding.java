/*
 * Gives typed access to the vehicle input dialog's views inside a LinearLayout root: the cancel
 * and confirm text buttons, the car type label, the header container and the custom InputView.
 * inflate inflates the dialog layout, attaches it to the parent only on request, and passes the
 * root to bind. bind looks up each child by ID in turn and throws if any is missing, so every
 * field of a binding it returns is non-null.
 */
package com.meltevel.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltevel.community.R;
import com.meltevel.community.common.weiget.vehicle.view.InputView;

public final class VehicleDialogInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView carTypeText;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final InputView inputView;

  /**
   * Stores the views exactly as given, without checking them; bind is the path that validates each
   * view against the layout.
   */
  public VehicleDialogInputBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView carTypeText, @NonNull TextView confirmButton,
      @NonNull RelativeLayout headerContainer, @NonNull InputView inputView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.carTypeText = carTypeText;
    this.confirmButton = confirmButton;
    this.headerContainer = headerContainer;
    this.inputView = inputView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vehicle_dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleDialogInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if both confirm and
    // inputView were missing, only confirm would be reported.
    missingId: {
      id = R.id.cancel;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.carType;
      TextView carTypeText = rootView.findViewById(id);
      if (carTypeText == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.inputView;
      InputView inputView = rootView.findViewById(id);
      if (inputView == null) {
        break missingId;
      }

      return new VehicleDialogInputBinding((LinearLayout) rootView, cancelButton, carTypeText,
          confirmButton, headerContainer, inputView);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and it
    // runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
