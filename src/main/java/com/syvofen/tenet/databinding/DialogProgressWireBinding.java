/*
 * Binds the dialog_progress_wire layout, whose root is itself the only bound view: a ProgressBar.
 * bind does no child lookup, so rootView and progress_wire refer to the same object. The inflate
 * overloads differ only in whether the result is attached to a parent.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

import java.util.Objects;

public final class DialogProgressWireBinding implements ViewBinding {
  @NonNull
  public final ProgressBar rootView;

  @NonNull
  public final ProgressBar 
  progress_wire;

  public DialogProgressWireBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progressWire) {
    this.rootView = rootView;
    this.progress_wire = progressWire;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressWireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressWireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the ProgressBar root rather than parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_progress_wire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressWireBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message "rootView". A non-null view
    // that is not a ProgressBar throws ClassCastException at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    ProgressBar progressWire = (ProgressBar) rootView;

    return new DialogProgressWireBinding((ProgressBar) rootView, progressWire);
  }
}
