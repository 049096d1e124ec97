/*
 * Gives typed access to the views of the item_car_pool layout. inflate builds the view tree and
 * passes its root to bind, which finds four TextViews by id under that root and stores them, along
 * with the root, in final fields. Callers then use the fields and getRoot with no further lookups.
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

public final class ItemCarPoolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final TextView parkCount;

  @NonNull
  public final TextView parkPlace;

  @NonNull
  public final TextView poolId;

  public ItemCarPoolBinding(@NonNull LinearLayout rootView, @NonNull TextView carNumber,
      @NonNull TextView parkCount, @NonNull TextView parkPlace, @NonNull TextView poolId) {
    this.rootView = rootView;
    this.carNumber = carNumber;
    this.parkCount = parkCount;
    this.parkPlace = parkPlace;
    this.poolId = poolId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the item root itself, which bind needs, rather
    // than parent; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_car_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarPoolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so the exception names the right view: if car_number is
      // found but park_count is not, id still holds R.id.park_count after the break.
      id = R.id.car_number;
      TextView carNumber = rootView.findViewById(id);
      if (carNumber == null) {
        break missingId;
      }

      id = R.id.park_count;
      TextView parkCount = rootView.findViewById(id);
      if (parkCount == null) {
        break missingId;
      }

      id = R.id.park_place;
      TextView parkPlace = rootView.findViewById(id);
      if (parkPlace == null) {
        break missingId;
      }

      id = R.id.pool_id;
      TextView poolId = rootView.findViewById(id);
      if (poolId == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemCarPoolBinding((LinearLayout) rootView, carNumber, parkCount, parkPlace,
          poolId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
