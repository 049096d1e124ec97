/*
 * Wraps the dialog_dot_progress layout, a LinearLayout whose progress child is itself wrapped by
 * ViewDotProgressBinding. bind finds that child by id and passes it to
 * ViewDotProgressBinding.bind, nesting the resulting binding inside this one.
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

public final class DialogDotProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewDotProgressBinding progressBinding;

  public DialogDotProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ViewDotProgressBinding progressBinding) {
    this.rootView = rootView;
    this.progressBinding = progressBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDotProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDotProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is added to it by hand.
    View root = inflater.inflate(R.layout.dialog_dot_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDotProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progress;
      // No cast is made here: the child is taken as a plain View and is typed by the nested
      // binding instead.
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so a missing progress view is reported by
      // this class with its own id, not by the nested binding.
      ViewDotProgressBinding progressBinding = ViewDotProgressBinding.bind(progress);

      return new DialogDotProgressBinding((LinearLayout) rootView, progressBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
