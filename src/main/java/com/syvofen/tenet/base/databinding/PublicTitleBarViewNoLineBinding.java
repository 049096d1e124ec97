/*
 * ViewBinding for the public_title_bar_view_no_line layout, with the same children and checks as
 * PublicTitleBarViewBinding. inflate loads the layout and bind looks up the image, title text,
 * left and right buttons and title bar by id, stopping at the first one missing. The root
 * LinearLayout is also exposed as contentLayout.
 */
package com.syvofen.tenet.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.base.R;

public final class PublicTitleBarViewNoLineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button rightButton;

  public PublicTitleBarViewNoLineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView titleTextView, @NonNull Button leftButton,
      @NonNull RelativeLayout titleBar, @NonNull LinearLayout contentLayout,
      @NonNull Button rightButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
    this.leftButton = leftButton;
    this.titleBar = titleBar;
    this.contentLayout = contentLayout;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicTitleBarViewNoLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicTitleBarViewNoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind
    // expects; attaching is done below if asked.
    View root = inflater.inflate(R.layout.public_title_bar_view_no_line, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicTitleBarViewNoLineBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before findViewById, so breaking out keeps the id of the missing view for
    // the error below.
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
      Button leftButton = (Button) rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.public_title_bar;
      RelativeLayout titleBar = (RelativeLayout) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Not looked up: contentLayout is the root, which must be a LinearLayout or this cast throws
      // ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.right_bt;
      Button rightButton = (Button) rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      // Only reached once all five required views are non-null.
      return new PublicTitleBarViewNoLineBinding((LinearLayout) rootView, imageView, titleTextView,
          leftButton, titleBar, contentLayout, rightButton);
    }
    // The exception names the missing view by its full resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
