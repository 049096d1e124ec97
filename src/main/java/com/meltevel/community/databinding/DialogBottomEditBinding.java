/*
 * Binds the dialog_bottom_edit layout, exposing its LinearLayout root and its single EditText with
 * id editText. inflate builds the tree, and bind checks for that one child before wrapping it.
 */
package com.meltevel.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltevel.community.R;

public final class DialogBottomEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editTextView;

  public DialogBottomEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextView) {
    this.rootView = rootView;
    this.editTextView = editTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root is added to parent afterwards only when requested.
    View root = inflater.inflate(R.layout.dialog_bottom_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomEditBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, the labeled block breaks out only when editText is absent, and id
    // still holds R.id.editText for the message.
    missingId: {
      id = R.id.editText;
      EditText editTextView = rootView.findViewById(id);
      if (editTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new DialogBottomEditBinding((LinearLayout) rootView, editTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
