/*
 * Holds the dialog_stairs_loading views: a LinearLayout root, a close ImageView and a LoadingView.
 * Either inflate method builds the tree and ends in bind. bind resolves close and then
 * loading_view, and throws a NullPointerException naming the first id absent from the tree.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;
import com.syvofen.tenet.view.LoadingView;

public final class DialogStairsLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under the id close, which other layouts in this package also use. findViewById
   * searches only within rootView, so each binding gets the close view of its own tree.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final LoadingView loadingView;

  public DialogStairsLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.close = close;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStairsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStairsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false. Attaching happens only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_stairs_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStairsLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the exception after the block reports the right name.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // A view of a class other than LoadingView under loading_view throws ClassCastException at
      // this assignment rather than reaching the null check.
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      return new DialogStairsLoadingBinding((LinearLayout) rootView, close, loadingView);
    }
    // Example: if close is found but loading_view is not, the name here ends in id/loading_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
