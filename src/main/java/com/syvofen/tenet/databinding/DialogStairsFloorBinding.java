/*
 * Holds the views of the dialog_stairs_floor layout: a LinearLayout root with a close ImageView, a
 * floorName TextView and a GridView. The inflate methods create the tree and call bind. bind finds
 * the three children by id in that order and throws on the first one missing, so a binding it
 * returns holds every view.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class DialogStairsFloorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView floorName;

  /**
   * Filled from the id gride_view, which is spelled differently from the field name.
   */
  @NonNull
  public final GridView gridView;

  public DialogStairsFloorBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView floorName, @NonNull GridView gridView) {
    this.rootView = rootView;
    this.close = close;
    this.floorName = floorName;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStairsFloorBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStairsFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false. The root is attached only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_stairs_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStairsFloorBinding bind(@NonNull View rootView) {
    int id;
    // If close is present but floor_name is not, the block breaks with id set to R.id.floor_name.
    // The gride_view lookup never runs, and the exception names floor_name.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.floor_name;
      TextView floorName = rootView.findViewById(id);
      if (floorName == null) {
        break missingId;
      }

      id = R.id.gride_view;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new DialogStairsFloorBinding((LinearLayout) rootView, close, floorName, gridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
