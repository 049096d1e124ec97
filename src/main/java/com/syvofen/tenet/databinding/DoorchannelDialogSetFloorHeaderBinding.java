/*
 * Binds the header of the floor-setting dialog: a RelativeLayout root with cancel, ok and title
 * TextViews. bind resolves the three TextViews by ID in that order and throws a
 * NullPointerException naming the first missing ID. Both inflate overloads route through bind, so
 * a returned instance has every field set.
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

public final class DoorchannelDialogSetFloorHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Refers to the same object as rootView, because bind assigns both from the root view.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  public DoorchannelDialogSetFloorHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancel, @NonNull RelativeLayout headerLayout, @NonNull TextView ok,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.headerLayout = headerLayout;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoorchannelDialogSetFloorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoorchannelDialogSetFloorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the returned view is the RelativeLayout root;
    // it is added to parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.doorchannel_dialog_set_floor_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoorchannelDialogSetFloorHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // No lookup is done for the header: the root itself becomes headerLayout, so it can never
      // reach the missing-ID path, and id still holds the cancel ID at this point.
      RelativeLayout headerLayout = (RelativeLayout) rootView;

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DoorchannelDialogSetFloorHeaderBinding((RelativeLayout) rootView, cancel,
          headerLayout, ok, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
