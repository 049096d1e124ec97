/*
 * Wraps the timepicker line layout, which exposes no child views, so the binding carries only its
 * root. inflate inflates the layout, attaches it to the parent only on request, and hands the root
 * to bind.
 */
package com.meltevel.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltevel.community.R;

public final class TimepickerLineBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public TimepickerLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TimepickerLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimepickerLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timepicker_line, parent, false);
    // If attachToParent is set with a null parent, the call fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimepickerLineBinding bind(@NonNull View rootView) {
    // No child IDs are looked up here, so a null root is the only failure this method checks.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TimepickerLineBinding(rootView);
  }
}
