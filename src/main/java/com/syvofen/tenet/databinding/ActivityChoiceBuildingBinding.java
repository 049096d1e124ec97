/*
 * Binds activity_choice_building, holding its RelativeLayout root and one RecyclerView. It follows
 * the same path as the other bindings: inflate without attaching, optionally add to the parent,
 * then bind, which does a single required lookup before constructing.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class ActivityChoiceBuildingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView buildingRecycler;

  public ActivityChoiceBuildingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView buildingRecycler) {
    this.rootView = rootView;
    this.buildingRecycler = buildingRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the add below calls it directly.
    View root = inflater.inflate(R.layout.activity_choice_building, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceBuildingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With one lookup, building_rv is the only view bind can report as missing, and its resource
    // name goes into the exception message.
    missingId: {
      id = R.id.building_rv;
      RecyclerView buildingRecycler = rootView.findViewById(id);
      if (buildingRecycler == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new ActivityChoiceBuildingBinding((RelativeLayout) rootView, buildingRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
