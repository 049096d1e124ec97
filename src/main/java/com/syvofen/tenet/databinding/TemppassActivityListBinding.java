/*
 * Binds the temppass_activity_list layout, a LinearLayout root holding a RecyclerView and a
 * SmartRefreshLayout. inflate creates the views, and bind checks both ids. bind returns the holder
 * or throws a NullPointerException carrying the first missing id's resource name.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TemppassActivityListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public TemppassActivityListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemppassActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes receive no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemppassActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return this layout's root, which bind expects. addView
    // below then needs a non-null parent.
    View root = inflater.inflate(R.layout.temppass_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemppassActivityListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recyclerView is checked before refreshLayout, which fixes which id the error reports when
      // both are absent.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a root of another type throws ClassCastException
      // before any holder is made.
      return new TemppassActivityListBinding((LinearLayout) rootView, recyclerView, refreshLayout);
    }
    // id still holds the failed lookup's value here, so a missing refreshLayout produces a message
    // ending in id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
