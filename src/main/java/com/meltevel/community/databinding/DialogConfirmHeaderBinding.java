/*
 * Binds the dialog_confirm_header layout: a LinearLayout root with cancel and ok text views and a
 * RelativeLayout header_container. inflate creates the tree and hands the root to bind. bind
 * resolves the three ids in the order cancel, header_container, ok, and fails on the first absent
 * one.
 */
package com.meltevel.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltevel.community.R;

public final class DialogConfirmHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final TextView okView;

  public DialogConfirmHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelView, @NonNull RelativeLayout headerContainer,
      @NonNull TextView okView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.headerContainer = headerContainer;
    this.okView = okView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView joins the root to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_confirm_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If header_container is missing, cancel has already been found and ok is never searched. The
    // exception names header_container because id was last set to it.
    missingId: {
      id = R.id.cancel;
      TextView cancelView = rootView.findViewById(id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      // R.id.ok is also used by the camera layout. This lookup searches only this root's own tree.
      id = R.id.ok;
      TextView okView = rootView.findViewById(id);
      if (okView == null) {
        break missingId;
      }

      return new DialogConfirmHeaderBinding((LinearLayout) rootView, cancelView, headerContainer,
          okView);
    }
    // Converts the stored id into a resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
