/*
 * Wraps the bottomsubmit_layout_container layout, whose only exposed view is its LinearLayout
 * root. inflate creates the layout and bind wraps the root without looking up any children.
 */
package com.meltevel.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltevel.community.R;

public final class BottomsubmitLayoutContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public BottomsubmitLayoutContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsubmitLayoutContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsubmitLayoutContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent only when asked, so the binding always holds
    // the inflated view.
    View root = inflater.inflate(R.layout.bottomsubmit_layout_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsubmitLayoutContainerBinding bind(@NonNull View rootView) {
    // With no children to check, bind fails only on a null root, reported as rootView, or on a
    // root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BottomsubmitLayoutContainerBinding((LinearLayout) rootView);
  }
}
