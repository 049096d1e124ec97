/*
 * Gives typed access to the views of visitor_code_dialog: the QR block, the car plate block, the
 * texts, the buttons and an included loading spinner. inflate creates the tree and calls bind.
 * bind looks up each child in alphabetical order of its id and wraps the included spinner in its
 * own ViewLoadingProgressBinding. The constructor then receives everything in that same order. The
 * first missing id stops the lookup and is reported in a NullPointerException.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

/**
 * Binding for visitor_code_dialog: the visitor pass, either a QR code with its password or a car plate.
 */
public final class VisitorCodeDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout carPlateLayout;

  @NonNull
  public final TextView carPlateText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView copyButton;

  /**
   * This is a nested binding, not a View; the spinner itself is reached through loading.getRoot().
   */
  @NonNull
  public final ViewLoadingProgressBinding loading;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final LinearLayout qrCodeLayout;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView unitNameText;

  @NonNull
  public final TextView validityText;

  /**
   * The parameter order matches the field order. Many parameters share the type TextView, so
   * swapping two of them still compiles but mislabels the views.
   */
  public VisitorCodeDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout carPlateLayout, @NonNull TextView carPlateText, @NonNull ImageView closeButton, @NonNull TextView copyButton, @NonNull ViewLoadingProgressBinding loading, @NonNull TextView passwordText, @NonNull ImageView qrCodeImage, @NonNull LinearLayout qrCodeLayout, @NonNull TextView shareButton, @NonNull TextView unitNameText, @NonNull TextView validityText) {
    this.rootView = rootView;
    this.carPlateLayout = carPlateLayout;
    this.carPlateText = carPlateText;
    this.closeButton = closeButton;
    this.copyButton = copyButton;
    this.loading = loading;
    this.passwordText = passwordText;
    this.qrCodeImage = qrCodeImage;
    this.qrCodeLayout = qrCodeLayout;
    this.shareButton = shareButton;
    this.unitNameText = unitNameText;
    this.validityText = validityText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the result is its own root. addView runs only when
    // asked, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.visitor_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorCodeDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that a failed lookup names the right view in the exception.
    int id;
    missingId: {
      // Lookups run in alphabetical order of their ids, so when several views are missing, the
      // message names the first one in that order.
      id = R.id.carPlateLayout;
      LinearLayout carPlateLayout = rootView.findViewById(id);
      if (carPlateLayout == null) {
        break missingId;
      }

      id = R.id.carPlateText;
      TextView carPlateText = rootView.findViewById(id);
      if (carPlateText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.copyButton;
      TextView copyButton = rootView.findViewById(id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.loading;
      // The included view is fetched as a plain View because its real type is checked only by the
      // cast inside ViewLoadingProgressBinding.bind.
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // A root of the wrong type makes this call throw ClassCastException, which escapes bind
      // directly instead of producing the missing-id message.
      ViewLoadingProgressBinding binding_loading = ViewLoadingProgressBinding.bind(loading);

      id = R.id.passwordText;
      TextView passwordText = rootView.findViewById(id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.qrCodeImage;
      ImageView qrCodeImage = rootView.findViewById(id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.qrCodeLayout;
      LinearLayout qrCodeLayout = rootView.findViewById(id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      id = R.id.shareButton;
      TextView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.unitNameText;
      TextView unitNameText = rootView.findViewById(id);
      if (unitNameText == null) {
        break missingId;
      }

      id = R.id.validityText;
      TextView validityText = rootView.findViewById(id);
      if (validityText == null) {
        break missingId;
      }

      // The order here must follow the constructor exactly. The root must be a LinearLayout, or
      // the cast throws.
      return new VisitorCodeDialogBinding((LinearLayout) rootView, carPlateLayout, carPlateText, closeButton, copyButton, binding_loading, passwordText, qrCodeImage, qrCodeLayout, shareButton, unitNameText, validityText);
    }
    // This line is reached only by a break, with id still holding the lookup that returned null,
    // for example R.id.passwordText when all the views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
