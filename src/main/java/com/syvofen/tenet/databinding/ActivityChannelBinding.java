/*
 * Binds activity_channel to its RelativeLayout root and three children: two RecyclerViews and a
 * LinearLayout between them. Both inflate methods end in bind, which checks the three ids in
 * order. It either returns an instance with every field filled or throws a NullPointerException
 * naming the first view that is absent.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class ActivityChannelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView editRecyclerView;

  @NonNull
  public final LinearLayout previewLayout;

  @NonNull
  public final RecyclerView previewRecyclerView;

  public ActivityChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView editRecyclerView, @NonNull LinearLayout previewLayout,
      @NonNull RecyclerView previewRecyclerView) {
    this.rootView = rootView;
    this.editRecyclerView = editRecyclerView;
    this.previewLayout = previewLayout;
    this.previewRecyclerView = previewRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller receives a detached tree to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make inflate return the parent rather than the new root. So the add is
    // done by hand below, and bind always gets the inflated root.
    View root = inflater.inflate(R.layout.activity_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run editRecyclerView, then previewLayout, then previewRecyclerView. If previewLayout
    // is missing, id holds R.id.previewLayout when the block is left, and previewRecyclerView is
    // never looked up.
    missingId: {
      id = R.id.editRecyclerView;
      RecyclerView editRecyclerView = rootView.findViewById(id);
      if (editRecyclerView == null) {
        break missingId;
      }

      id = R.id.previewLayout;
      LinearLayout previewLayout = rootView.findViewById(id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.previewRecyclerView;
      RecyclerView previewRecyclerView = rootView.findViewById(id);
      if (previewRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new ActivityChannelBinding((RelativeLayout) rootView, editRecyclerView, previewLayout,
          previewRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
