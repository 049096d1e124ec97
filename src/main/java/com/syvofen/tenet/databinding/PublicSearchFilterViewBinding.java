/*
 * Wraps the public_search_filter_view layout, a LinearLayout root holding a ClearEditText and a
 * TextView, in typed fields. Callers either use inflate, which builds the view tree and hands it
 * to bind, or pass an already inflated root straight to bind. bind looks up the children by ID in
 * a fixed order and throws a NullPointerException naming the first ID it cannot find.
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
import com.syvofen.tenet.view.ClearEditText;

public final class PublicSearchFilterViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ClearEditText filterEdit;

  /**
   * Same LinearLayout object as rootView; this field shares its name with the getRoot() method but
   * is a separate member.
   */
  @NonNull
  public final LinearLayout getRoot;

  @NonNull
  public final TextView rightText;

  public PublicSearchFilterViewBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText filterEdit, @NonNull LinearLayout getRoot, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.filterEdit = filterEdit;
    this.getRoot = getRoot;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicSearchFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicSearchFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it;
    // attaching, if asked, is left to addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.public_search_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicSearchFilterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_edit;
      ClearEditText filterEdit = rootView.findViewById(id);
      if (filterEdit == null) {
        break missingId;
      }

      // Taken by casting the root, not by lookup; a root that is not a LinearLayout fails here
      // with ClassCastException after filter_edit was found.
      LinearLayout getRoot = (LinearLayout) rootView;

      id = R.id.right_tv;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      return new PublicSearchFilterViewBinding((LinearLayout) rootView, filterEdit, getRoot,
          rightText);
    }
    // id still holds the last ID searched, so the message names the absent view, e.g. with
    // right_tv missing it ends in <package>:id/right_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
