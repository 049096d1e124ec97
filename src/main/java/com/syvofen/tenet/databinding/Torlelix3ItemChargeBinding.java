/*
 * Wraps torlelix3_item_charge, a LinearLayout with two TextViews found by the IDs tv_label and
 * tv_title. inflate builds the layout without attaching it, attaches it with addView when asked,
 * then calls bind; bind casts the root and looks up the two children, throwing a
 * NullPointerException naming whichever ID is missing first.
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

/**
 * Typed handles to the views of torlelix3_item_charge. Every field is non-null once built, and
 * container is the same LinearLayout as rootView.
 */
public final class Torlelix3ItemChargeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView title;

  public Torlelix3ItemChargeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView label, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.label = label;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Torlelix3ItemChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Torlelix3ItemChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.torlelix3_item_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Torlelix3ItemChargeBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout; this cast runs before any lookup and throws
    // ClassCastException otherwise.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // tv_label is checked before tv_title, so if both are absent the message names tv_label,
    // ending in <package>:id/tv_label.
    missingId: {
      id = R.id.tv_label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new Torlelix3ItemChargeBinding((LinearLayout) rootView, container, label, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
