/*
 * Binds the item_cmpreprecorde layout, a LinearLayout root holding a TextViewBorder and two
 * TextViews. inflate builds the tree and passes its root to bind, which casts the root first, then
 * finds state_tv, time_tv and typename_tv in that order. It throws a NullPointerException for the
 * first one absent. The layout field and rootView both refer to the root.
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
import com.syvofen.tenet.view.TextViewBorder;

public final class ItemCmpreprecordeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  /**
   * Typed as TextViewBorder, so the view under R.id.state_tv must be that class or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final TextViewBorder state;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView typeName;

  public ItemCmpreprecordeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextViewBorder state, @NonNull TextView time, @NonNull TextView typeName) {
    this.rootView = rootView;
    this.layout = layout;
    this.state = state;
    this.time = time;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCmpreprecordeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCmpreprecordeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cmpreprecorde, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCmpreprecordeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong type throws ClassCastException before any
      // missing child is checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.state_tv;
      TextViewBorder state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The field typeName comes from typename_tv. With state_tv and time_tv present but this one
      // absent, id equals R.id.typename_tv at the break.
      id = R.id.typename_tv;
      TextView typeName = rootView.findViewById(id);
      if (typeName == null) {
        break missingId;
      }

      return new ItemCmpreprecordeBinding((LinearLayout) rootView, layout, state, time, typeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
