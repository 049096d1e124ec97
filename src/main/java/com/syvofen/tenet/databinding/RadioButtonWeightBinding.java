/*
 * Typed wrapper for the radio_button_weight layout, which consists of a single RadioButton root.
 * Both inflate overloads end in bind; bind throws a NullPointerException on a null root and
 * otherwise casts it, so the binding holds exactly that one view.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class RadioButtonWeightBinding implements ViewBinding {
  @NonNull
  public final RadioButton rootView;

  public RadioButtonWeightBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioButtonWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent requires a non-null parent; inflating with attachToRoot false and then
    // calling addView keeps the parent's layout params on the new view.
    View root = inflater.inflate(R.layout.radio_button_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonWeightBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RadioButtonWeightBinding((RadioButton) rootView);
  }
}
