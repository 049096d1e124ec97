/*
 * Binds common_popup_agree_confirm and exposes only its LinearLayout root; the binding holds no
 * child views, so inflate and bind just create the tree and wrap its root.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class CommonPopupAgreeConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CommonPopupAgreeConfirmBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPopupAgreeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPopupAgreeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the binding attaches the root itself when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.common_popup_agree_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPopupAgreeConfirmBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonPopupAgreeConfirmBinding((LinearLayout) rootView);
  }
}
