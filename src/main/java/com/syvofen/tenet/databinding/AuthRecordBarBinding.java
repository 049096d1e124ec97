/*
 * Wraps the auth_record_bar layout. The static inflate overloads build the view tree and pass its
 * root to bind. bind looks up four required child views by ID and stores them, with the
 * RelativeLayout root, in final fields. Callers then reach the two tab containers and their two
 * labels through these fields instead of calling findViewById themselves. bind throws if any of
 * the four is absent.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class AuthRecordBarBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to RelativeLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout tabAuthRecord;

  @NonNull
  public final LinearLayout tabDoorRecord;

  @NonNull
  public final TextView textAuthRecord;

  @NonNull
  public final TextView textDoorRecord;

  public AuthRecordBarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout tabAuthRecord, @NonNull LinearLayout tabDoorRecord,
      @NonNull TextView textAuthRecord, @NonNull TextView textDoorRecord) {
    this.rootView = rootView;
    this.tabAuthRecord = tabAuthRecord;
    this.tabDoorRecord = tabDoorRecord;
    this.textAuthRecord = textAuthRecord;
    this.textDoorRecord = textDoorRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthRecordBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so LayoutInflater creates no layout params for the
    // root and its layout_ attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthRecordBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent and leaves attaching to the next line; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.auth_record_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthRecordBarBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break reports the first missing view;
    // e.g. if tab_door_record is absent, the message names that ID and the two text lookups never
    // run.
    missingId: {
      id = R.id.tab_auth_record;
      LinearLayout tabAuthRecord = (LinearLayout) rootView.findViewById(id);
      if (tabAuthRecord == null) {
        break missingId;
      }

      id = R.id.tab_door_record;
      LinearLayout tabDoorRecord = (LinearLayout) rootView.findViewById(id);
      if (tabDoorRecord == null) {
        break missingId;
      }

      id = R.id.text_auth_record;
      TextView textAuthRecord = (TextView) rootView.findViewById(id);
      if (textAuthRecord == null) {
        break missingId;
      }

      id = R.id.text_door_record;
      TextView textDoorRecord = (TextView) rootView.findViewById(id);
      if (textDoorRecord == null) {
        break missingId;
      }

      return new AuthRecordBarBinding((RelativeLayout) rootView, tabAuthRecord, tabDoorRecord,
          textAuthRecord, textDoorRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
