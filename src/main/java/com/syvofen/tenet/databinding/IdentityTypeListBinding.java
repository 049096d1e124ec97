/*
 * Gives typed access to the identity_type_list layout: an op LinearLayout, its RecyclerView, a
 * cancel TextView and the root RelativeLayout. inflate produces the tree and defers to bind. bind
 * finds each child by id and throws NullPointerException naming the first id it cannot find.
 * Callers that already hold the inflated view may call bind directly.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class IdentityTypeListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout opLayout;

  @NonNull
  public final RecyclerView opRecyclerView;

  /**
   * Refers to the same object as rootView. bind takes it from a cast of the root rather than from
   * an id lookup, so it can never trigger the missing-id error.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView cancelText;

  public IdentityTypeListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout opLayout, @NonNull RecyclerView opRecyclerView,
      @NonNull RelativeLayout container, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.opLayout = opLayout;
    this.opRecyclerView = opRecyclerView;
    this.container = container;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentityTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentityTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while parent still decides the
    // layout params. The explicit addView below requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.identity_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentityTypeListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ll_op, op_rv, text_cancel. Breaking out leaves id at the failing
    // one, and getResourceName turns that id into the text of the exception.
    missingId: {
      id = R.id.ll_op;
      LinearLayout opLayout = (LinearLayout) rootView.findViewById(id);
      if (opLayout == null) {
        break missingId;
      }

      id = R.id.op_rv;
      RecyclerView opRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (opRecyclerView == null) {
        break missingId;
      }

      // This cast comes before the text_cancel lookup. A root that is not a RelativeLayout
      // therefore fails with ClassCastException even when text_cancel is also absent.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.text_cancel;
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      return new IdentityTypeListBinding((RelativeLayout) rootView, opLayout, opRecyclerView,
          container, cancelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
