/*
 * Binds the floor-setting dialog layout, whose CardView root holds one required EditText. inflate
 * builds the layout and passes it to bind, which looks up the EditText and throws a
 * NullPointerException carrying its resource name if it is absent.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class DoorchannelDialogSetFloorBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final EditText etFloor;

  public DoorchannelDialogSetFloorBinding(@NonNull CardView rootView, @NonNull EditText etFloor) {
    this.rootView = rootView;
    this.etFloor = etFloor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DoorchannelDialogSetFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoorchannelDialogSetFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the CardView root that bind casts; attaching, when
    // asked for, happens separately afterwards.
    View root = inflater.inflate(R.layout.doorchannel_dialog_set_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoorchannelDialogSetFloorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etFloor;
      EditText etFloor = rootView.findViewById(id);
      if (etFloor == null) {
        break missingId;
      }

      return new DoorchannelDialogSetFloorBinding((CardView) rootView, etFloor);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
