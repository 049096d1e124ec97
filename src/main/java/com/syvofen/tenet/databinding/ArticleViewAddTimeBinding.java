/*
 * Binds a small layout whose LinearLayout root contains one required TextView, the one with id
 * time. Both inflate methods build R.layout.article_view_add_time and pass the root to bind. bind
 * finds that child, and it stores the root both as rootView and as containerLayout, so the two
 * fields refer to the same view.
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

public final class ArticleViewAddTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout containerLayout;

  public ArticleViewAddTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView timeText,
      @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.timeText = timeText;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleViewAddTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleViewAddTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; when attachToParent is true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.article_view_add_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleViewAddTimeBinding bind(@NonNull View rootView) {
    int id;
    // Only one child is looked up, so any failure reports R.id.time.
    missingId: {
      id = R.id.time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Reuses the root as the container without a lookup; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new ArticleViewAddTimeBinding((LinearLayout) rootView, timeText, containerLayout);
    }
    // Converts the id of the missing time view to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
