/*
 * Wraps an included layout whose root is the custom dot progress bar, so a parent binding can
 * expose it as a typed holder. Only bind exists: there is nothing to inflate separately, and there
 * are no children to look up.
 */
package com.syvofen.tenet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.view.progress.DotProgressBar;

/**
 * Binding of the included dot progress view, whose root is the DotProgressBar itself.
 */
public final class ViewDotProgressBinding implements ViewBinding {
  @NonNull
  public final DotProgressBar rootView;

  public ViewDotProgressBinding(@NonNull DotProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DotProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDotProgressBinding bind(@NonNull View rootView) {
    // Casting null would succeed and produce a holder with a null root, and the annotation does
    // not stop a null argument at run time, so the check is made here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // ClassCastException if the included root is not a DotProgressBar.
    return new ViewDotProgressBinding((DotProgressBar) rootView);
  }
}
