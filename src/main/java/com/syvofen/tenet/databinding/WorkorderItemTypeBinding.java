/*
 * Binds the workorder_item_type layout: a LinearLayout root with one TextView child found through
 * R.id.text. inflate builds the tree and calls bind. If the TextView is absent, a
 * NullPointerException names the id; if the root is some other class, a ClassCastException is
 * thrown when the binding is built.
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

public final class WorkorderItemTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView text;

  public WorkorderItemTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkorderItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false gives the root parent's layout params without
   * attaching it. It is added to parent only when attachToParent is true, and in that case a null
   * parent throws at addView.
   */
  @NonNull
  public static WorkorderItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.workorder_item_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkorderItemTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    // id is recorded before the search so the exception below can name R.id.text if the lookup
    // returns null.
    missingId: {
      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root is cast only after the TextView is found, so a root of the wrong type fails here.
      return new WorkorderItemTypeBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
