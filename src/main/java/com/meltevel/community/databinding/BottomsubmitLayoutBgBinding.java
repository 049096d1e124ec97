/*
 * Wraps the bottomsubmit_layout_bg layout, exposing its LinearLayout root plus the bottom_view and
 * header_view children as plain View fields. Creation goes from inflate to bind. bind returns a
 * holder only once both children are found.
 */
package com.meltevel.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltevel.community.R;

public final class BottomsubmitLayoutBgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View headerView;

  public BottomsubmitLayoutBgBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull View headerView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsubmitLayoutBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsubmitLayoutBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsubmit_layout_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsubmitLayoutBgBinding bind(@NonNull View rootView) {
    int id;
    // Each failed findViewById breaks here with id left at that child's id. If bottom_view is
    // missing, header_view is never searched.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      // The children are kept as View, so any view type under those ids is accepted.
      return new BottomsubmitLayoutBgBinding((LinearLayout) rootView, bottomView, headerView);
    }
    // Turns the numeric id into its resource name so the NullPointerException says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
