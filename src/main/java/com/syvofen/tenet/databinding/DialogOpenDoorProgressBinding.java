/*
 * Gives typed access to the dialog_open_door_progress layout. It is a LinearLayout root with a
 * RoundProgressBar held as pBar, an inner LinearLayout pressBarLl and a textviewMessage TextView.
 * inflate builds the tree and passes it to bind. bind resolves the three children and either
 * returns a fully filled binding or throws naming the first id it could not find.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;
import com.syvofen.tenet.view.RoundProgressBar;

public final class DialogOpenDoorProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * pBar is looked up under the id open_door_progress. The field name and the id differ, so
   * renaming one does not rename the other.
   */
  @NonNull
  public final RoundProgressBar pBar;

  @NonNull
  public final LinearLayout pressBarLl;

  @NonNull
  public final TextView textviewMessage;

  public DialogOpenDoorProgressBinding(@NonNull LinearLayout rootView,
      @NonNull RoundProgressBar pBar, @NonNull LinearLayout pressBarLl,
      @NonNull TextView textviewMessage) {
    this.rootView = rootView;
    this.pBar = pBar;
    this.pressBarLl = pressBarLl;
    this.textviewMessage = textviewMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenDoorProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenDoorProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns this layout's root, not parent. When
    // attachToParent is true the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_open_door_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenDoorProgressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order open_door_progress, press_bar_ll, textview_message. Each id is
    // stored before its search so the error after the block can report it.
    missingId: {
      id = R.id.open_door_progress;
      RoundProgressBar pBar = rootView.findViewById(id);
      if (pBar == null) {
        break missingId;
      }

      id = R.id.press_bar_ll;
      LinearLayout pressBarLl = rootView.findViewById(id);
      if (pressBarLl == null) {
        break missingId;
      }

      id = R.id.textview_message;
      TextView textviewMessage = rootView.findViewById(id);
      if (textviewMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogOpenDoorProgressBinding((LinearLayout) rootView, pBar, pressBarLl,
          textviewMessage);
    }
    // getResourceName converts the failing int id into a name, such as one ending in
    // id/press_bar_ll, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
