/*
 * Wraps the dialog_car_normal_layout layout, whose FrameLayout root holds a title, a list, a
 * content container, a divider and two buttons. inflate builds the tree and calls bind, which
 * looks up all six children by id in a fixed order. It returns a binding only when every one is
 * found; otherwise it throws with the name of the first missing id.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class DialogCarNormalLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView carListRecyclerView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView titleText;

  public DialogCarNormalLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView carListRecyclerView, @NonNull LinearLayout contentLayout,
      @NonNull View horizontalLine, @NonNull Button negativeButton,
      @NonNull Button positiveButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.carListRecyclerView = carListRecyclerView;
    this.contentLayout = contentLayout;
    this.horizontalLine = horizontalLine;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCarNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root can take layout parameters from it, but attachToRoot is false.
    // The root is added only when attachToParent is true, and in that case parent must not be
    // null.
    View root = inflater.inflate(R.layout.dialog_car_normal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarNormalLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Six lookups share one id variable, and each assigns id before searching so that a break
    // carries the failing id out. For example, if carlist_Rv, content and h_line exist but
    // negativeButton does not, the block exits at the fourth lookup, and positiveButton and title
    // are never checked.
    missingId: {
      id = R.id.carlist_Rv;
      RecyclerView carListRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (carListRecyclerView == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.h_line;
      // The divider is kept as a plain View, so no cast is needed and a view of any type with this
      // id is accepted.
      View horizontalLine = rootView.findViewById(id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = (Button) rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = (Button) rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, so a root of another type throws
      // ClassCastException.
      return new DialogCarNormalLayoutBinding((FrameLayout) rootView, carListRecyclerView,
          contentLayout, horizontalLine, negativeButton, positiveButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
