/*
 * Wraps the dialog_door_loading layout, a LinearLayout holding a close image and a
 * DoorLoadingView. inflate creates the tree and calls bind, which resolves both views by id, close
 * first, and stores them in final fields. The first missing id is reported by name in a
 * NullPointerException.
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
import com.syvofen.tenet.view.DoorLoadingView;

public final class DialogDoorLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final DoorLoadingView loadingView;

  public DialogDoorLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImage, @NonNull DoorLoadingView loadingView) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoorLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoorLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than the parent matters because bind expects the layout's
    // own LinearLayout root; hence attachToRoot is false.
    View root = inflater.inflate(R.layout.dialog_door_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoorLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If close is missing, the block breaks before loading_view is searched, so the message names
    // close even when both views are absent.
    missingId: {
      id = R.id.close;
      ImageView closeImage = (ImageView) rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // The cast to DoorLoadingView fails with ClassCastException if the view under loading_view
      // is of another class.
      DoorLoadingView loadingView = (DoorLoadingView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      return new DialogDoorLoadingBinding((LinearLayout) rootView, closeImage, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
