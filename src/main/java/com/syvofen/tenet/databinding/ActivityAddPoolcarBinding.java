/*
 * Gives typed access to the views of the activity_add_poolcar layout, whose root is a
 * LinearLayout. inflate() inflates without attaching, adds the view to the parent only when asked,
 * and then passes the root to bind(). bind() resolves eight ids in order. The first one that is
 * missing ends the labelled block, and the method throws a NullPointerException with that id's
 * resource name.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class ActivityAddPoolcarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as a TextView even though its id is bt_commit, so the layout may use any TextView
   * subclass for it.
   */
  @NonNull
  public final TextView commitButton;

  @NonNull
  public final EditText carBrandEdit;

  @NonNull
  public final EditText carColorEdit;

  @NonNull
  public final EditText carFrameEdit;

  @NonNull
  public final EditText carNoEdit;

  @NonNull
  public final EditText carPriceEdit;

  @NonNull
  public final EditText carSeriesEdit;

  @NonNull
  public final TextView frameTextLengthText;

  /**
   * Holds the given references as they are; the nine arguments must follow this exact order.
   */
  public ActivityAddPoolcarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commitButton, @NonNull EditText carBrandEdit,
      @NonNull EditText carColorEdit, @NonNull EditText carFrameEdit, @NonNull EditText carNoEdit,
      @NonNull EditText carPriceEdit, @NonNull EditText carSeriesEdit,
      @NonNull TextView frameTextLengthText) {
    this.rootView = rootView;
    this.commitButton = commitButton;
    this.carBrandEdit = carBrandEdit;
    this.carColorEdit = carColorEdit;
    this.carFrameEdit = carFrameEdit;
    this.carNoEdit = carNoEdit;
    this.carPriceEdit = carPriceEdit;
    this.carSeriesEdit = carSeriesEdit;
    this.frameTextLengthText = frameTextLengthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPoolcarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPoolcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed as long as attachToParent is false; otherwise addView throws.
    View root = inflater.inflate(R.layout.activity_add_poolcar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPoolcarBinding bind(@NonNull View rootView) {
    int id;
    // If the root itself carries one of these ids, findViewById can also return the root.
    missingId: {
      id = R.id.bt_commit;
      TextView commitButton = rootView.findViewById(id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.carBrand;
      EditText carBrandEdit = rootView.findViewById(id);
      if (carBrandEdit == null) {
        break missingId;
      }

      id = R.id.carColor;
      EditText carColorEdit = rootView.findViewById(id);
      if (carColorEdit == null) {
        break missingId;
      }

      id = R.id.carFrame;
      EditText carFrameEdit = rootView.findViewById(id);
      if (carFrameEdit == null) {
        break missingId;
      }

      id = R.id.carNo;
      EditText carNoEdit = rootView.findViewById(id);
      if (carNoEdit == null) {
        break missingId;
      }

      id = R.id.carPrice;
      EditText carPriceEdit = rootView.findViewById(id);
      if (carPriceEdit == null) {
        break missingId;
      }

      id = R.id.carSeries;
      EditText carSeriesEdit = rootView.findViewById(id);
      if (carSeriesEdit == null) {
        break missingId;
      }

      id = R.id.frameTextLength;
      TextView frameTextLengthText = rootView.findViewById(id);
      if (frameTextLengthText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityAddPoolcarBinding((LinearLayout) rootView, commitButton, carBrandEdit,
          carColorEdit, carFrameEdit, carNoEdit, carPriceEdit, carSeriesEdit, frameTextLengthText);
    }
    // For example, if frameTextLength is missing, id holds that id and the message ends with its
    // qualified name, id/frameTextLength.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
