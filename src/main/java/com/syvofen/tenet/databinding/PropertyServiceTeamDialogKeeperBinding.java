/*
 * Binds the property_service_team_dialog_keeper layout: a close ImageView and four TextViews for
 * call, content, house and name under a root LinearLayout. There is no rootLayout alias. inflate
 * always goes through bind. bind checks iv_close, tv_call, tv_content, tv_house and tv_name in
 * that order and throws a NullPointerException with the first missing ID's resource name.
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

public final class PropertyServiceTeamDialogKeeperBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView callText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView houseText;

  @NonNull
  public final TextView nameText;

  /**
   * The arguments are stored unchanged. bind is the path that guarantees none of them are null.
   */
  public PropertyServiceTeamDialogKeeperBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIcon, @NonNull TextView callText,
      @NonNull TextView contentText, @NonNull TextView houseText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.callText = callText;
    this.contentText = contentText;
    this.houseText = houseText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyServiceTeamDialogKeeperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyServiceTeamDialogKeeperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attaching happens in the next step, and only when
    // requested.
    View root = inflater.inflate(R.layout.property_service_team_dialog_keeper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyServiceTeamDialogKeeperBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    // For example, if tv_house is missing but the three IDs before it are found, the block exits
    // with id equal to R.id.tv_house and tv_name is never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = (ImageView) rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView callText = (TextView) rootView.findViewById(id);
      if (callText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_house;
      TextView houseText = (TextView) rootView.findViewById(id);
      if (houseText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after all five
      // lookups have succeeded.
      return new PropertyServiceTeamDialogKeeperBinding((LinearLayout) rootView,
          closeIcon, callText, contentText, houseText, nameText);
    }
    // getResourceName resolves the ID to its package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
