/*
 * ViewBinding for the public_title_bar_view_new layout. It has the same shape as the button
 * variant, but the left and right controls are typed as TextView. bind looks up each required
 * child by id, and the first one missing aborts with its resource name; contentLayout is simply
 * the root again.
 */
package com.syvofen.tenet.base.databinding;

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

import com.syvofen.tenet.base.R;

public final class PublicTitleBarViewNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView leftTextView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView rightTextView;

  public PublicTitleBarViewNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView titleTextView, @NonNull TextView leftTextView,
      @NonNull RelativeLayout titleBar, @NonNull LinearLayout contentLayout,
      @NonNull TextView rightTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
    this.leftTextView = leftTextView;
    this.titleBar = titleBar;
    this.contentLayout = contentLayout;
    this.rightTextView = rightTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicTitleBarViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicTitleBarViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives this layout's root; attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.public_title_bar_view_new, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicTitleBarViewNewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.civ;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ctv;
      TextView titleTextView = (TextView) rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.left_bt;
      // Cast to TextView; a Button at left_bt or right_bt also passes, since Button extends
      // TextView.
      TextView leftTextView = (TextView) rootView.findViewById(id);
      if (leftTextView == null) {
        break missingId;
      }

      id = R.id.public_title_bar;
      RelativeLayout titleBar = (RelativeLayout) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root doubles as contentLayout and must be a LinearLayout, or this cast throws
      // ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.right_bt;
      TextView rightTextView = (TextView) rootView.findViewById(id);
      if (rightTextView == null) {
        break missingId;
      }

      // Reached only after civ, ctv, left_bt, public_title_bar and right_bt were all found.
      return new PublicTitleBarViewNewBinding((LinearLayout) rootView, imageView, titleTextView,
          leftTextView, titleBar, contentLayout, rightTextView);
    }
    // getResourceName turns the failing id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
