/*
 * Binds one row of the floor list: a LinearLayout root holding a btnFloor TextView and a tvTitle
 * TextView. Either inflate overload inflates the row and passes it to bind. bind looks up the two
 * TextViews and throws a NullPointerException with the resource name of the first one missing.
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

public final class DoorchannelItemFloorListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnFloor;

  /**
   * Same object as rootView; bind does no separate lookup for it.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView tvTitle;

  public DoorchannelItemFloorListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnFloor, @NonNull LinearLayout itemLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFloor = btnFloor;
    this.itemLayout = itemLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoorchannelItemFloorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoorchannelItemFloorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout params during inflation; the row joins it
    // only through the explicit addView.
    View root = inflater.inflate(R.layout.doorchannel_item_floor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoorchannelItemFloorListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnFloor;
      TextView btnFloor = rootView.findViewById(id);
      if (btnFloor == null) {
        break missingId;
      }

      // Taken straight from the root by a cast rather than from findViewById, so it cannot fail
      // the missing-ID check; a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DoorchannelItemFloorListBinding((LinearLayout) rootView, btnFloor, itemLayout,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
