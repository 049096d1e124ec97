/*
 * Gives typed access to the dialog_stairs_take layout. It is a LinearLayout root holding a close
 * ImageView, an EditText, a floorName TextView and a stairsFloorBt TextView. The inflate overloads
 * create the view tree and pass it to bind, and bind can also wrap a tree inflated elsewhere. bind
 * resolves the four children in the order close, edit_text, floor_name, stairs_floor_bt and throws
 * on the first missing one. The fields of a binding returned by bind are therefore never null.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class DialogStairsTakeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView floorName;

  /**
   * Typed as TextView, so any TextView or subclass such as Button is accepted under
   * stairs_floor_bt.
   */
  @NonNull
  public final TextView stairsFloorBt;

  public DialogStairsTakeBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull EditText editText, @NonNull TextView floorName, @NonNull TextView stairsFloorBt) {
    this.rootView = rootView;
    this.close = close;
    this.editText = editText;
    this.floorName = floorName;
    this.stairsFloorBt = stairsFloorBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStairsTakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStairsTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root itself comes back for bind to cast. Manual
    // attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_stairs_take, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStairsTakeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.edit_text;
      // EditText extends TextView, so a plain TextView under edit_text would throw
      // ClassCastException here rather than break to the exception below.
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.floor_name;
      TextView floorName = rootView.findViewById(id);
      if (floorName == null) {
        break missingId;
      }

      id = R.id.stairs_floor_bt;
      TextView stairsFloorBt = rootView.findViewById(id);
      if (stairsFloorBt == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogStairsTakeBinding((LinearLayout) rootView, close, editText, floorName,
          stairsFloorBt);
    }
    // Example: with close and edit_text present but floor_name absent, id is R.id.floor_name and
    // the thrown message ends in id/floor_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
