/*
 * Binds the image_detail_fragment layout, exposing a PhotoView for the image and a ProgressBar for
 * loading state inside a FrameLayout root. Callers either inflate through this class or pass an
 * existing view to bind. Both paths end in id lookups that either fill every field or throw.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;
import com.syvofen.tenet.photoview.PhotoView;

public final class ImageDetailFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ProgressBar loadingProgress;

  public ImageDetailFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView photoView, @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only provides layout params. The view joins parent solely
    // through the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.image_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The image id is tried first and then loading. Whichever lookup fails first leaves its id
    // behind for the exception message after the block.
    missingId: {
      id = R.id.image;
      PhotoView photoView = (PhotoView) rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loadingProgress = (ProgressBar) rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's top element has
      // another type.
      return new ImageDetailFragmentBinding((FrameLayout) rootView, photoView, loadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
