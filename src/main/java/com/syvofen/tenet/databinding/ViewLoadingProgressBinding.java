/*
 * Wraps an included layout whose root is a ContentLoadingProgressBar, giving a parent binding a
 * typed handle to it. There is no inflate and no child lookup: bind only checks the view and casts
 * it.
 */
package com.syvofen.tenet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the included loading spinner (view_loading_progress), whose root is the
 * ContentLoadingProgressBar itself.
 */
public final class ViewLoadingProgressBinding implements ViewBinding {
  @NonNull
  public final ContentLoadingProgressBar rootView;

  public ViewLoadingProgressBinding(@NonNull ContentLoadingProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ContentLoadingProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingProgressBinding bind(@NonNull View rootView) {
    // A null argument would pass the cast silently and leave rootView null despite its annotation,
    // so it is rejected first with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // ClassCastException if the included root is not a ContentLoadingProgressBar.
    return new ViewLoadingProgressBinding((ContentLoadingProgressBar) rootView);
  }
}
