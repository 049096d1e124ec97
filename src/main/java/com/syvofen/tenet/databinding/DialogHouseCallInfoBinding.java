/*
 * Wraps the dialog_house_call_info layout, a LinearLayout holding burCode and publicCode text
 * views, a close image and a title. inflate creates the tree from that resource and passes its
 * root to bind, which finds the four children by id and keeps them in final fields for callers.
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

public final class DialogHouseCallInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView burCodeText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView publicCodeText;

  @NonNull
  public final TextView titleText;

  public DialogHouseCallInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView burCodeText, @NonNull ImageView closeImage,
      @NonNull TextView publicCodeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.burCodeText = burCodeText;
    this.closeImage = closeImage;
    this.publicCodeText = publicCodeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHouseCallInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHouseCallInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs. The optional
    // addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_house_call_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHouseCallInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order burCode, close, publicCode, title, and a break leaves id at the
    // first missing one. For example, with only title absent, the first three succeed and the
    // exception names title.
    missingId: {
      id = R.id.burCode;
      TextView burCodeText = (TextView) rootView.findViewById(id);
      if (burCodeText == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeImage = (ImageView) rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.publicCode;
      TextView publicCodeText = (TextView) rootView.findViewById(id);
      if (publicCodeText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException before a binding is made.
      return new DialogHouseCallInfoBinding((LinearLayout) rootView, burCodeText, closeImage,
          publicCodeText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
