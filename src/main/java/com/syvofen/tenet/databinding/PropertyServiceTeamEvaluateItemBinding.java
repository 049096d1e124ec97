/*
 * Binds one property_service_team_evaluate_item layout. It holds a CircleImageView avatar,
 * position, time and title TextViews, and a state group made of a LinearLayout, an ImageView and a
 * TextView. The root LinearLayout is held as both rootView and rootLayout. inflate creates the
 * tree and passes it to bind. bind casts the root first, then looks up seven child IDs in a fixed
 * order, throwing with the first absent ID's resource name.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class PropertyServiceTeamEvaluateItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView, set from the root cast in bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  public PropertyServiceTeamEvaluateItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull CircleImageView avatarImage,
      @NonNull TextView positionText, @NonNull ImageView stateImage,
      @NonNull LinearLayout stateLayout, @NonNull TextView stateText, @NonNull TextView timeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.positionText = positionText;
    this.stateImage = stateImage;
    this.stateLayout = stateLayout;
    this.stateText = stateText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyServiceTeamEvaluateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyServiceTeamEvaluateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params, never for attaching. addView below attaches
    // the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.property_service_team_evaluate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyServiceTeamEvaluateItemBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    // The root cast sits at the top of the block, before any lookup, so a wrong root type fails
    // with a ClassCastException before any missing-view check runs.
    missingId: {
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.image;
      // The ID is R.id.image, but the view found must be a CircleImageView. A plain ImageView
      // under this ID fails the cast with a ClassCastException, not the missing-view error.
      CircleImageView avatarImage = (CircleImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.position_text;
      TextView positionText = (TextView) rootView.findViewById(id);
      if (positionText == null) {
        break missingId;
      }

      // The three state views are each searched from the root, not from state_layout. They only
      // need to be somewhere below the root.
      id = R.id.state_image;
      ImageView stateImage = (ImageView) rootView.findViewById(id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.state_layout;
      LinearLayout stateLayout = (LinearLayout) rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.state_text;
      TextView stateText = (TextView) rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The order of these arguments must match the constructor's parameter list. Several are
      // TextViews, so a mix-up would still compile.
      return new PropertyServiceTeamEvaluateItemBinding((LinearLayout) rootView, rootLayout,
          avatarImage, positionText, stateImage, stateLayout, stateText, timeText, titleText);
    }
    // Only a break reaches this point, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
