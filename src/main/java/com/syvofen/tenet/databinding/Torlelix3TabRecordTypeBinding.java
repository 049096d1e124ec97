/*
 * Provides typed access to torlelix3_tab_record_type through two routes: inflate, which creates
 * the view from the layout resource and may add it to a parent, or bind on a view inflated
 * elsewhere. Both end in bind, which rejects a null root with a NullPointerException and casts
 * anything else to TextView.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

/**
 * torlelix3_tab_record_type is a single TextView. rootView and text point at that one view, and
 * bind never searches for child IDs.
 */
public final class Torlelix3TabRecordTypeBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView text;

  public Torlelix3TabRecordTypeBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static Torlelix3TabRecordTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Torlelix3TabRecordTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it; the
    // separate addView call needs parent to be non-null.
    View root = inflater.inflate(R.layout.torlelix3_tab_record_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Torlelix3TabRecordTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException.
    TextView text = (TextView) rootView;

    return new Torlelix3TabRecordTypeBinding((TextView) rootView, text);
  }
}
