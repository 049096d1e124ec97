/*
 * Binds the remote_open_door_menu_item layout, whose root is a SwipeLayout holding a content area
 * with an image and two labels, plus a menu with layouts named for adding and removing common use.
 * inflate hands the new tree to bind, which finds seven children by ID in order and builds the
 * binding; the root is also stored as swipeLayout. If any lookup fails, bind throws a
 * NullPointerException with the missing ID's resource name and no binding is returned.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;
import com.meltevel.widget.swipe.SwipeLayout;

public final class RemoteOpenDoorMenuItemBinding implements ViewBinding {
  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final LinearLayout addCommonUseLayout;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout removeCommonUseLayout;

  /**
   * The same SwipeLayout as rootView, taken by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final LinearLayout swipeMenuLayout;

  public RemoteOpenDoorMenuItemBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayout addCommonUseLayout, @NonNull LinearLayout containerLayout,
      @NonNull ImageView image, @NonNull TextView labelText, @NonNull TextView nameText,
      @NonNull LinearLayout removeCommonUseLayout, @NonNull SwipeLayout swipeLayout,
      @NonNull LinearLayout swipeMenuLayout) {
    this.rootView = rootView;
    this.addCommonUseLayout = addCommonUseLayout;
    this.containerLayout = containerLayout;
    this.image = image;
    this.labelText = labelText;
    this.nameText = nameText;
    this.removeCommonUseLayout = removeCommonUseLayout;
    this.swipeLayout = swipeLayout;
    this.swipeMenuLayout = swipeMenuLayout;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteOpenDoorMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteOpenDoorMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so addView can do the attaching afterwards; that call needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.remote_open_door_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteOpenDoorMenuItemBinding bind(@NonNull View rootView) {
    // Lookups run in the order shown; when more than one child is missing, only the first in this
    // order is reported.
    int id;
    missingId: {
      id = R.id.add_common_use_layout;
      LinearLayout addCommonUseLayout = rootView.findViewById(id);
      if (addCommonUseLayout == null) {
        break missingId;
      }

      id = R.id.container_layout;
      LinearLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.remove_common_use_layout;
      LinearLayout removeCommonUseLayout = rootView.findViewById(id);
      if (removeCommonUseLayout == null) {
        break missingId;
      }

      // The cast sits between two lookups, so a non-SwipeLayout root fails here with
      // ClassCastException, while one missing an earlier child reports that ID instead.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.swipe_menu_layout;
      LinearLayout swipeMenuLayout = rootView.findViewById(id);
      if (swipeMenuLayout == null) {
        break missingId;
      }

      return new RemoteOpenDoorMenuItemBinding((SwipeLayout) rootView, addCommonUseLayout,
          containerLayout, image, labelText, nameText, removeCommonUseLayout, swipeLayout,
          swipeMenuLayout);
    }
    // Example: if remove_common_use_layout is absent, the five earlier lookups succeed, id is
    // R.id.remove_common_use_layout, and the message ends with
    // <package>:id/remove_common_use_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
