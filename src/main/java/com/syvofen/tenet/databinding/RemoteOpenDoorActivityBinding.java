/*
 * Binds the remote_open_door_activity layout: a LinearLayout root holding a SmartRefreshLayout, a
 * NestedScrollView, two FrameLayout containers and two RecyclerViews grouped under the names all
 * and commonUse. Callers get the views either from inflate, which inflates the layout and
 * delegates to bind, or by calling bind on an existing root. bind resolves the six child views by
 * ID one after another and stops at the first miss, throwing a NullPointerException that names
 * that ID; only after all six are found is the root cast and the binding built.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RemoteOpenDoorActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout allContainerLayout;

  @NonNull
  public final RecyclerView allRecycler;

  @NonNull
  public final FrameLayout commonUseContainerLayout;

  @NonNull
  public final RecyclerView commonUseRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  public RemoteOpenDoorActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout allContainerLayout, @NonNull RecyclerView allRecycler,
      @NonNull FrameLayout commonUseContainerLayout, @NonNull RecyclerView commonUseRecycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.allContainerLayout = allContainerLayout;
    this.allRecycler = allRecycler;
    this.commonUseContainerLayout = commonUseContainerLayout;
    this.commonUseRecycler = commonUseRecycler;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteOpenDoorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteOpenDoorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.remote_open_door_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteOpenDoorActivityBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so when a lookup fails and control breaks out of the
    // labeled block, id still names the view that was not found.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are missing: the first absent one
      // in this sequence wins.
      id = R.id.all_container_layout;
      FrameLayout allContainerLayout = rootView.findViewById(id);
      if (allContainerLayout == null) {
        break missingId;
      }

      id = R.id.all_recycler;
      RecyclerView allRecycler = rootView.findViewById(id);
      if (allRecycler == null) {
        break missingId;
      }

      id = R.id.common_use_container_layout;
      FrameLayout commonUseContainerLayout = rootView.findViewById(id);
      if (commonUseContainerLayout == null) {
        break missingId;
      }

      id = R.id.common_use_recycler;
      RecyclerView commonUseRecycler = rootView.findViewById(id);
      if (commonUseRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The root cast happens only once all six children are found, so a non-LinearLayout root
      // with a missing child reports the missing ID rather than a ClassCastException.
      return new RemoteOpenDoorActivityBinding((LinearLayout) rootView, allContainerLayout,
          allRecycler, commonUseContainerLayout, commonUseRecycler, refreshLayout, scrollView);
    }
    // For example, with scroll_view missing, id is R.id.scroll_view and the message ends with
    // <package>:id/scroll_view, the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
