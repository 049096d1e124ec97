/*
 * Binds activity_find_car to its LinearLayout root and five children: a Button, a RecyclerView, an
 * ImageView, a TextView and an EditText. Both inflate methods end in bind, which resolves each
 * child in a fixed order before calling the constructor. A missing child stops the process with a
 * NullPointerException naming that child's resource name.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class ActivityFindCarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button findCarButton;

  @NonNull
  public final RecyclerView findCarRecycler;

  @NonNull
  public final ImageView linearHintImage;

  @NonNull
  public final TextView linearHintText;

  @NonNull
  public final EditText plateNumEdit;

  public ActivityFindCarBinding(@NonNull LinearLayout rootView, @NonNull Button findCarButton,
      @NonNull RecyclerView findCarRecycler, @NonNull ImageView linearHintImage,
      @NonNull TextView linearHintText, @NonNull EditText plateNumEdit) {
    this.rootView = rootView;
    this.findCarButton = findCarButton;
    this.findCarRecycler = findCarRecycler;
    this.linearHintImage = linearHintImage;
    this.linearHintText = linearHintText;
    this.plateNumEdit = plateNumEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent. The
    // manual add needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_find_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is find_car_but, find_car_rv, linear_hint, linear_hint1, plate_num. If linear_hint is
    // missing, id holds R.id.linear_hint and the last two lookups are skipped.
    missingId: {
      id = R.id.find_car_but;
      Button findCarButton = rootView.findViewById(id);
      if (findCarButton == null) {
        break missingId;
      }

      id = R.id.find_car_rv;
      RecyclerView findCarRecycler = rootView.findViewById(id);
      if (findCarRecycler == null) {
        break missingId;
      }

      // The view type is set by the local variable: linear_hint must be an ImageView and
      // linear_hint1 a TextView. If the view under an id is of another class, the assignment
      // throws ClassCastException rather than yielding null.
      id = R.id.linear_hint;
      ImageView linearHintImage = rootView.findViewById(id);
      if (linearHintImage == null) {
        break missingId;
      }

      id = R.id.linear_hint1;
      TextView linearHintText = rootView.findViewById(id);
      if (linearHintText == null) {
        break missingId;
      }

      id = R.id.plate_num;
      EditText plateNumEdit = rootView.findViewById(id);
      if (plateNumEdit == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityFindCarBinding((LinearLayout) rootView, findCarButton, findCarRecycler,
          linearHintImage, linearHintText, plateNumEdit);
    }
    // The readable name comes from whichever id was written last before the break, so it always
    // matches the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
