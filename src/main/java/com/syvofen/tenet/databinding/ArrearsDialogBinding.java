/*
 * Binds the arrears dialog layout to one object holding a typed reference to its seven required
 * child views under a LinearLayout root. The inflate methods build R.layout.arrears_dialog and
 * hand the root to bind. bind searches ids in the order ivClose, ivHeader, ivLogo, rlHeader,
 * tvConfirm, tvInfo, tvTitle, throwing for the first one it cannot find; otherwise it builds the
 * binding through the constructor.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class ArrearsDialogBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so the layout's root element must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView titleText;

  public ArrearsDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage,
      @NonNull ImageView headerImage, @NonNull ImageView logoImage,
      @NonNull RelativeLayout headerLayout, @NonNull TextView confirmText,
      @NonNull TextView infoText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.headerImage = headerImage;
    this.logoImage = logoImage;
    this.headerLayout = headerLayout;
    this.confirmText = confirmText;
    this.infoText = infoText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrearsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrearsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root; a supplied parent
    // only shapes its layout parameters until addView runs.
    View root = inflater.inflate(R.layout.arrears_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrearsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view jumps to the error report below. Lookups stop at the first miss, so if both
    // ivLogo and tvTitle are absent, only ivLogo is named.
    missingId: {
      id = R.id.ivClose;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ArrearsDialogBinding((LinearLayout) rootView, closeImage, headerImage, logoImage,
          headerLayout, confirmText, infoText, titleText);
    }
    // id still holds the failed lookup's id; getResourceName gives its full name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
