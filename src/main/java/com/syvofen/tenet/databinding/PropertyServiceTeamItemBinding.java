/*
 * Caches the views of one property_service_team_item layout: up and down LinearLayouts, a
 * CircleImageView avatar, and position and title TextViews. The root LinearLayout is held as both
 * rootView and rootLayout. The inflate overloads build the tree and defer to bind. bind resolves
 * down_layout, image, position_text, title_text and up_layout in that order and throws with the
 * first missing ID's resource name.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PropertyServiceTeamItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Always the same instance as rootView. bind fills both from one cast of the root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout downLayout;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout upLayout;

  public PropertyServiceTeamItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout downLayout,
      @NonNull CircleImageView avatarImage, @NonNull TextView positionText,
      @NonNull TextView titleText, @NonNull LinearLayout upLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.downLayout = downLayout;
    this.avatarImage = avatarImage;
    this.positionText = positionText;
    this.titleText = titleText;
    this.upLayout = upLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyServiceTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyServiceTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. The explicit addView below is the only way
    // the root gets attached.
    View root = inflater.inflate(R.layout.property_service_team_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyServiceTeamItemBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    // Each failed lookup breaks here, leaving id on the failing ID. For example, a missing
    // up_layout leaves R.id.up_layout, because it is checked last.
    missingId: {
      LinearLayout rootLayout = (LinearLayout) rootView;

      // down_layout and up_layout are found independently from the root, so their order or nesting
      // in the XML does not matter.
      id = R.id.down_layout;
      LinearLayout downLayout = (LinearLayout) rootView.findViewById(id);
      if (downLayout == null) {
        break missingId;
      }

      id = R.id.image;
      // The view under R.id.image must be a CircleImageView. Any other type fails this cast with a
      // ClassCastException.
      CircleImageView avatarImage = (CircleImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.position_text;
      TextView positionText = (TextView) rootView.findViewById(id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.up_layout;
      LinearLayout upLayout = (LinearLayout) rootView.findViewById(id);
      if (upLayout == null) {
        break missingId;
      }

      // All five children passed the null checks, so every @NonNull field receives a real view.
      return new PropertyServiceTeamItemBinding((LinearLayout) rootView, rootLayout, downLayout,
          avatarImage, positionText, titleText, upLayout);
    }
    // The resource name gives the exact layout ID in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
