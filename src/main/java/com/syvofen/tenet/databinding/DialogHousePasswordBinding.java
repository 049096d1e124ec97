/*
 * Holds typed references to the views of the dialog_house_password layout. That layout has a
 * LinearLayout root with a close image, two labels, a noPasswordLayout container, a password text
 * and a setPassword text. Callers either use one of the two inflate methods, which both end in
 * bind, or pass an already inflated root straight to bind. bind looks up each child by id once and
 * stops at the first id it cannot find with a NullPointerException naming it. A binding returned
 * by bind therefore never holds a null view.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class DialogHousePasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final LinearLayout noPasswordLayout;

  @NonNull
  public final TextView password;

  @NonNull
  public final TextView setPassword;

  public DialogHousePasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull LinearLayout noPasswordLayout,
      @NonNull TextView password, @NonNull TextView setPassword) {
    this.rootView = rootView;
    this.close = close;
    this.label1 = label1;
    this.label2 = label2;
    this.noPasswordLayout = noPasswordLayout;
    this.password = password;
    this.setPassword = setPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHousePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHousePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning this layout's own root, which bind needs. Attaching is then done by
    // hand below. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_house_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHousePasswordBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id tried last, so after a break it names the missing view. For example,
    // if close and label1 exist but label2 does not, the block exits with id set to R.id.label2
    // and the message ends in id/label2.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = rootView.findViewById(id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = rootView.findViewById(id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.noPasswordLayout;
      LinearLayout noPasswordLayout = rootView.findViewById(id);
      if (noPasswordLayout == null) {
        break missingId;
      }

      id = R.id.password;
      TextView password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.setPassword;
      TextView setPassword = rootView.findViewById(id);
      if (setPassword == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
      return new DialogHousePasswordBinding((LinearLayout) rootView, close, label1, label2,
          noPasswordLayout, password, setPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
