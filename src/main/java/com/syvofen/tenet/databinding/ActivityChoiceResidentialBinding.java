/*
 * Binds activity_choice_residential, holding its RelativeLayout root, a TextView and a
 * RecyclerView. Inflation hands the new root to bind, which looks up both children in order. It
 * returns a filled instance or throws a NullPointerException naming the first absent id.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class ActivityChoiceResidentialBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView emptyTipText;

  @NonNull
  public final RecyclerView residentialRecycler;

  public ActivityChoiceResidentialBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyTipText, @NonNull RecyclerView residentialRecycler) {
    this.rootView = rootView;
    this.emptyTipText = emptyTipText;
    this.residentialRecycler = residentialRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceResidentialBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceResidentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root and not the parent. The manual
    // add below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choice_residential, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceResidentialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // empty_tip is checked before residential_rv, so if both are absent the error names
      // empty_tip only.
      id = R.id.empty_tip;
      TextView emptyTipText = rootView.findViewById(id);
      if (emptyTipText == null) {
        break missingId;
      }

      id = R.id.residential_rv;
      RecyclerView residentialRecycler = rootView.findViewById(id);
      if (residentialRecycler == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout as the layout's top element.
      return new ActivityChoiceResidentialBinding((RelativeLayout) rootView, emptyTipText,
          residentialRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
