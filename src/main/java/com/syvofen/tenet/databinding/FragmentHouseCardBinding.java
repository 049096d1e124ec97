/*
 * Binds fragment_house_card, a LinearLayout root with three LinearLayout children, an ImageView
 * and two TextViews, and exposes the root a second time as rootLayout. inflate inflates the layout
 * and passes its root to bind. bind looks up six children in declaration order and throws a
 * NullPointerException naming the first missing ID. Callers then read views through the public
 * fields without further lookups.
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

public final class FragmentHouseCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout applyForRecord;

  @NonNull
  public final LinearLayout callRecord;

  /**
   * Same object as rootView; it is taken from the root in bind, not found by ID.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final LinearLayout password;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final TextView unitName;

  /**
   * Four arguments share the LinearLayout type and two share TextView, so their order must match
   * the fields exactly; a wrong order still compiles.
   */
  public FragmentHouseCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout applyForRecord, @NonNull LinearLayout callRecord,
      @NonNull LinearLayout rootLayout, @NonNull ImageView delete, @NonNull LinearLayout password,
      @NonNull TextView roomName, @NonNull TextView unitName) {
    this.rootView = rootView;
    this.applyForRecord = applyForRecord;
    this.callRecord = callRecord;
    this.rootLayout = rootLayout;
    this.delete = delete;
    this.password = password;
    this.roomName = roomName;
    this.unitName = unitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching by hand keeps the returned root as
    // the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.fragment_house_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, so with several children absent only the first,
      // applyForRecord, is reported.
      id = R.id.applyForRecord;
      LinearLayout applyForRecord = (LinearLayout) rootView.findViewById(id);
      if (applyForRecord == null) {
        break missingId;
      }

      id = R.id.callRecord;
      LinearLayout callRecord = (LinearLayout) rootView.findViewById(id);
      if (callRecord == null) {
        break missingId;
      }

      // Set between lookups without changing id, so a later failure still reports the child that
      // was missing, never the root.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.delete;
      ImageView delete = (ImageView) rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.password;
      LinearLayout password = (LinearLayout) rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.roomName;
      TextView roomName = (TextView) rootView.findViewById(id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.unitName;
      TextView unitName = (TextView) rootView.findViewById(id);
      if (unitName == null) {
        break missingId;
      }

      // All six children were found; the root cast here fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentHouseCardBinding((LinearLayout) rootView, applyForRecord, callRecord,
          rootLayout, delete, password, roomName, unitName);
    }
    // Converts the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
