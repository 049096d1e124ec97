/*
 * Binds check_item_list, a row with a check image and a title inside a LinearLayout root. bind
 * resolves ivCheck and tvTitle and hands the root in twice, as rootView and as layout. Code that
 * sets click or background state on layout therefore acts on the whole row.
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

public final class CheckItemListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.ivCheck; the field names differ from the layout IDs here, so search the layout
   * by the ID, not by the field name.
   */
  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView titleText;

  public CheckItemListBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkImage,
      @NonNull LinearLayout layout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.layout = layout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckItemListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView checkImage = (ImageView) rootView.findViewById(id);
      if (checkImage == null) {
        break missingId;
      }

      // The root layout doubles as the item's layout view
      LinearLayout layout = (LinearLayout) rootView;

      // id is reset before the title lookup, so a missing tvTitle is reported under its own name
      // rather than under ivCheck's.
      id = R.id.tvTitle;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // rootView and layout are the same object, so a change made through either field affects the
      // same view.
      return new CheckItemListBinding((LinearLayout) rootView, checkImage, layout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
