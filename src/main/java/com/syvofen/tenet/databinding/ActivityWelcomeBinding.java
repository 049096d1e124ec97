/*
 * Binds the welcome layout, whose only bound view is its root RelativeLayout. Both inflate methods
 * build R.layout.activity_welcome and pass the root to bind. bind looks up no children and stores
 * the same root under both rootView and containerLayout.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  public ActivityWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // The explicit check is needed because no child lookup dereferences rootView here, and casting
    // null succeeds, so without it a null root would produce a binding full of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is itself the container, so containerLayout and rootView are one object.
    RelativeLayout containerLayout = (RelativeLayout) rootView;

    return new ActivityWelcomeBinding((RelativeLayout) rootView, containerLayout);
  }
}
