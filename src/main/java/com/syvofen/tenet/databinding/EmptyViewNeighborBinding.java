/*
 * Binds the neighbor empty-state layout: a RelativeLayout root holding an ImageView, a nested
 * RelativeLayout and two TextViews. bind looks up the four children by ID in field order and
 * either builds the binding or throws a NullPointerException naming the first ID not found.
 * inflate always runs the layout through bind, so a returned instance has every field set.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class EmptyViewNeighborBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView addIv;

  /**
   * Found by findViewById under its own ID rather than taken from the root, unlike the itemLayout
   * and headerLayout fields of the other bindings.
   */
  @NonNull
  public final RelativeLayout addRl;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView nameTv;

  public EmptyViewNeighborBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addIv,
      @NonNull RelativeLayout addRl, @NonNull TextView emptyView, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.addRl = addRl;
    this.emptyView = emptyView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewNeighborBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewNeighborBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view_neighbor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewNeighborBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names are camel case while these resource IDs use underscores, so renaming an ID in
      // the layout means changing the matching R.id reference here.
      id = R.id.add_iv;
      ImageView addIv = rootView.findViewById(id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.add_rl;
      RelativeLayout addRl = rootView.findViewById(id);
      if (addRl == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      return new EmptyViewNeighborBinding((RelativeLayout) rootView, addIv, addRl, emptyView,
          nameTv);
    }
    // Reached only through a break, with id set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
