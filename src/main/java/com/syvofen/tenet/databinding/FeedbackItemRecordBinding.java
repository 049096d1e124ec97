/*
 * Binds the feedback_item_record layout, whose root is a CardView, to typed fields for a
 * container, three text views and a state label view. Callers get an instance from inflate, which
 * inflates and then calls bind, or by calling bind on a view inflated elsewhere. bind checks the
 * five children in declaration order and stops at the first missing one, so only that ID is
 * reported even if later ones are absent too.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class FeedbackItemRecordBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View with no cast, so only View methods are available on it without casting.
   */
  @NonNull
  public final View vStateLabel;

  /**
   * Five of the six arguments are TextViews or Views in a fixed order; swapping two of them still
   * compiles but binds the wrong view.
   */
  public FeedbackItemRecordBinding(@NonNull CardView rootView, @NonNull LinearLayout llContainer,
      @NonNull TextView tvCreateTime, @NonNull TextView tvState, @NonNull TextView tvTitle,
      @NonNull View vStateLabel) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvCreateTime = tvCreateTime;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.vStateLabel = vStateLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment happens by hand so bind
    // runs on the card itself.
    View root = inflater.inflate(R.layout.feedback_item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackItemRecordBinding bind(@NonNull View rootView) {
    int id;
    // The order of these lookups decides which ID appears in the exception when more than one
    // child is missing.
    missingId: {
      id = R.id.llContainer;
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = (TextView) rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = (TextView) rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vStateLabel;
      // No cast is needed since the field type is View, so any view type with this ID is accepted.
      View vStateLabel = rootView.findViewById(id);
      if (vStateLabel == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast fails with ClassCastException
      // if the layout root is not a CardView.
      return new FeedbackItemRecordBinding((CardView) rootView, llContainer, tvCreateTime, tvState,
          tvTitle, vStateLabel);
    }
    // Resolves the last ID tried into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
