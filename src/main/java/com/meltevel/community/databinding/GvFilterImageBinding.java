/*
 * Binds the gv_filter_image layout, whose root is a SquareRelativeLayout from the
 * com.luck.picture.lib package holding an image, a delete icon and a duration label. The inflate
 * overloads inflate the layout and route its root through bind. bind resolves the ids fiv, iv_del
 * and tv_duration in that order and stops at the first one absent. Field names differ from the
 * ids: filterImageView maps to fiv, deleteImageView to iv_del and durationText to tv_duration.
 */
package com.meltevel.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.widget.SquareRelativeLayout;
import com.meltevel.community.R;

public final class GvFilterImageBinding implements ViewBinding {
  @NonNull
  public final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView filterImageView;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final TextView durationText;

  public GvFilterImageBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView filterImageView, @NonNull ImageView deleteImageView,
      @NonNull TextView durationText) {
    this.rootView = rootView;
    this.filterImageView = filterImageView;
    this.deleteImageView = deleteImageView;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GvFilterImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not applied, so a container it is later
    // added to falls back to its own default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GvFilterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gv_filter_image, parent, false);
    // parent is dereferenced only on this branch, so it may be null exactly when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GvFilterImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fiv;
      ImageView filterImageView = rootView.findViewById(id);
      if (filterImageView == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView deleteImageView = rootView.findViewById(id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      // The root must be a SquareRelativeLayout; the cast rejects any other root type with
      // ClassCastException.
      return new GvFilterImageBinding((SquareRelativeLayout) rootView, filterImageView, deleteImageView,
          durationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
