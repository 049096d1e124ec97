/*
 * Binds the item_choice_building layout, whose root is a RelativeLayout holding one TextView. bind
 * needs only one lookup, so it checks that view directly instead of tracking an id through a
 * labeled block.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class ItemChoiceBuildingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under the id R.id.id_name_tv, not under an id matching the field name.
   */
  @NonNull
  public final TextView name;

  public ItemChoiceBuildingBinding(@NonNull RelativeLayout rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choice_building, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceBuildingBinding bind(@NonNull View rootView) {
    TextView name = rootView.findViewById(R.id.id_name_tv);
    if (name == null) {
      // The id is resolved to its resource name only on this failure path, for the exception
      // message.
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.id_name_tv)));
    }
    // Throws ClassCastException if the root is not a RelativeLayout.
    return new ItemChoiceBuildingBinding((RelativeLayout) rootView, name);
  }
}
