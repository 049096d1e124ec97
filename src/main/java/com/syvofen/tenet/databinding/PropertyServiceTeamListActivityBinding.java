/*
 * Wraps the property_service_team_list_activity layout so callers reach its two lists and its
 * refresh layout through typed final fields instead of repeated lookups. Either inflate overload
 * builds the view tree and hands it to bind. bind finds each required child and constructs the
 * binding only when all three are present. bind can also be called directly on a tree inflated
 * elsewhere, and the binding never changes once built.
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

public final class PropertyServiceTeamListActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView keeperRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView teamRecyclerView;

  public PropertyServiceTeamListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView keeperRecyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView teamRecyclerView) {
    this.rootView = rootView;
    this.keeperRecyclerView = keeperRecyclerView;
    this.refreshLayout = refreshLayout;
    this.teamRecyclerView = teamRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyServiceTeamListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyServiceTeamListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters without
    // attaching the view. Attachment, if requested, happens on the next lines, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.property_service_team_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyServiceTeamListActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Children are checked in a fixed order. For example, if the keeper list exists but
      // R.id.refreshLayout does not, the block exits with id still set to R.id.refreshLayout, and
      // that name is reported.
      id = R.id.keeper_recycler_view;
      RecyclerView keeperRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (keeperRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.team_recycler_view;
      RecyclerView teamRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (teamRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree whose root is another type fails here with
      // ClassCastException.
      return new PropertyServiceTeamListActivityBinding((LinearLayout) rootView, keeperRecyclerView,
          refreshLayout, teamRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
