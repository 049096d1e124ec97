/*
 * Binds the views of passcode_dialog to typed final fields. Unlike the other bindings it has no
 * inflate method, so the caller inflates the layout itself and passes its root to bind. bind looks
 * up the close and QR images, the included progress layout and the title in that order, and the
 * first view it cannot find is named in a NullPointerException.
 */
package com.syvofen.tenet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

/**
 * Typed handles to the views of passcode_dialog: close button, title, the QR image and the
 * included dot progress shown while the code loads.
 */
public final class PasscodeDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ViewDotProgressBinding mainProgress;

  @NonNull
  public final TextView tvTitle;

  public PasscodeDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivQrcode, @NonNull ViewDotProgressBinding mainProgress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivQrcode = ivQrcode;
    this.mainProgress = mainProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasscodeDialogBinding bind(@NonNull View rootView) {
    // Falls through to report the first view that could not be found.
    int id;
    missingId: {
      // The lookup order decides which id the exception names when several views are missing, e.g.
      // ivClose before ivQrcode.
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivQrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.mainProgress;
      // Found as a plain View because this id marks an included layout rather than a single
      // widget.
      View mainProgress = rootView.findViewById(id);
      if (mainProgress == null) {
        break missingId;
      }
      // The included layout gets its own binding, held in mainProgress instead of its root view.
      ViewDotProgressBinding binding_mainProgress = ViewDotProgressBinding.bind(mainProgress);

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView has to be the LinearLayout root of passcode_dialog; any other type throws
      // ClassCastException.
      return new PasscodeDialogBinding((LinearLayout) rootView, ivClose, ivQrcode,
          binding_mainProgress, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
