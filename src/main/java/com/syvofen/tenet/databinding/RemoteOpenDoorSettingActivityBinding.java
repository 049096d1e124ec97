/*
 * Inflates or wraps the remote_open_door_setting_activity layout and holds typed references to its
 * two RecyclerViews, its SmartRefreshLayout and its NestedScrollView. Both inflate overloads lead
 * into bind. bind looks up each view under the root and throws a NullPointerException naming the
 * first id it cannot find. Otherwise it returns a holder whose getRoot gives the LinearLayout
 * root.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RemoteOpenDoorSettingActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView allRecycler;

  @NonNull
  public final RecyclerView commonUseRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  public RemoteOpenDoorSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView allRecycler, @NonNull RecyclerView commonUseRecycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.allRecycler = allRecycler;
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
  public static RemoteOpenDoorSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root element's layout_ attributes, so use the
    // three-argument form when those must apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteOpenDoorSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the inflater returns the layout's own root and not parent,
    // which keeps bind pointed at the right view. A true attachToParent needs a non-null parent,
    // or addView fails.
    View root = inflater.inflate(R.layout.remote_open_door_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteOpenDoorSettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its resource id before the lookup, so after a break, id still names the
    // view that was not found.
    missingId: {
      id = R.id.all_recycler;
      RecyclerView allRecycler = rootView.findViewById(id);
      if (allRecycler == null) {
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

      // The cast needs the bound root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new RemoteOpenDoorSettingActivityBinding((LinearLayout) rootView, allRecycler,
          commonUseRecycler, refreshLayout, scrollView);
    }
    // For example, if scroll_view is absent, id holds R.id.scroll_view and getResourceName's
    // package:type/entry string makes the message end in id/scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
