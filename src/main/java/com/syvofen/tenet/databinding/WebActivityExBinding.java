/*
 * Holds typed references to the views of the web_activity_ex layout, whose root is a LinearLayout.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up each required
 * child by id and stops at the first one it cannot find, throwing a NullPointerException that
 * names that id. Otherwise it hands every view to the constructor, and getRoot returns the same
 * root object bind received.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class WebActivityExBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView civ;

  @NonNull
  public final TextView close;

  /**
   * This is the root itself, not a child. bind casts rootView rather than looking up an id, so
   * container and rootView are one object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView ctv;

  @NonNull
  public final TextView leftBt;

  @NonNull
  public final RelativeLayout publicTitleBar;

  @NonNull
  public final LinearLayout publicTitleLayout;

  @NonNull
  public final TextView rightBt;

  /**
   * Stores the views exactly as given. bind is the path that checks each one exists before calling
   * this.
   */
  public WebActivityExBinding(@NonNull LinearLayout rootView, @NonNull ImageView civ,
      @NonNull TextView close, @NonNull LinearLayout container, @NonNull TextView ctv,
      @NonNull TextView leftBt, @NonNull RelativeLayout publicTitleBar,
      @NonNull LinearLayout publicTitleLayout, @NonNull TextView rightBt) {
    this.rootView = rootView;
    this.civ = civ;
    this.close = close;
    this.container = container;
    this.ctv = ctv;
    this.leftBt = leftBt;
    this.publicTitleBar = publicTitleBar;
    this.publicTitleLayout = publicTitleLayout;
    this.rightBt = rightBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebActivityExBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to build layout params, because attach is passed as false.
   * Adding the root to parent happens below, and only when attachToParent is true. If
   * attachToParent is true and parent is null, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static WebActivityExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_activity_ex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebActivityExBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // Each lookup writes its id into id before searching, so after a break id holds the view that
    // was not found. The order of the lookups decides which id is reported when several views are
    // missing.
    missingId: {
      id = R.id.civ;
      ImageView civ = (ImageView) rootView.findViewById(id);
      if (civ == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = (TextView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // The cast runs between lookups. A root that is not a LinearLayout therefore throws
      // ClassCastException here, before ctv and the later ids are checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ctv;
      TextView ctv = (TextView) rootView.findViewById(id);
      if (ctv == null) {
        break missingId;
      }

      id = R.id.left_bt;
      TextView leftBt = (TextView) rootView.findViewById(id);
      if (leftBt == null) {
        break missingId;
      }

      id = R.id.public_title_bar;
      RelativeLayout publicTitleBar = (RelativeLayout) rootView.findViewById(id);
      if (publicTitleBar == null) {
        break missingId;
      }

      id = R.id.publicTitleLayout;
      LinearLayout publicTitleLayout = (LinearLayout) rootView.findViewById(id);
      if (publicTitleLayout == null) {
        break missingId;
      }

      id = R.id.right_bt;
      TextView rightBt = (TextView) rootView.findViewById(id);
      if (rightBt == null) {
        break missingId;
      }

      return new WebActivityExBinding((LinearLayout) rootView, civ, close, container, ctv, leftBt,
          publicTitleBar, publicTitleLayout, rightBt);
    }
    // Converts the numeric id into its full resource name (package:type/entry), so the message
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
