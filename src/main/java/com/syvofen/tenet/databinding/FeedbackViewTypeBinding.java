/*
 * Binds the small feedback_view_type layout: one TextView found by ID, and the LinearLayout root,
 * which is exposed twice, as rootView and as rootLayout. inflate delegates to bind, which fails
 * with a NullPointerException naming the ID if the TextView is absent.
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

public final class FeedbackViewTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView type;

  /**
   * Refers to the same object as rootView, not to a child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  public FeedbackViewTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView type,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.type = type;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackViewTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackViewTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the LinearLayout root; the parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.feedback_view_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackViewTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.type;
      TextView type = (TextView) rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // Taken from the root itself, so it needs no lookup or null check and cannot be the cause of
      // the error below.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new FeedbackViewTypeBinding((LinearLayout) rootView, type, rootLayout);
    }
    // Only reached when the type TextView is missing, so id always holds R.id.type here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
