/*
 * Binds the banner_event layout, whose FrameLayout root holds an image, a container LinearLayout
 * and five text views for title, label, time, address and an apply action. inflate builds the tree
 * from R.layout.banner_event and passes its root to bind. bind finds every child by ID in a fixed
 * order and throws on the first one missing; the constructor only stores the references. Once
 * bound, a caller fills or wires the views through the public final fields, and getRoot hands the
 * FrameLayout to whatever hosts it.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class BannerEventBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView addressText;

  /**
   * Typed as TextView, so any TextView subclass placed in the layout under apply_button, a Button
   * included, passes the cast in bind.
   */
  @NonNull
  public final TextView applyButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  public BannerEventBinding(@NonNull FrameLayout rootView, @NonNull TextView addressText,
      @NonNull TextView applyButton, @NonNull LinearLayout container, @NonNull ImageView image,
      @NonNull TextView labelText, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.applyButton = applyButton;
    this.container = container;
    this.image = image;
    this.labelText = labelText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone tree: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_event, parent, false);
    // Attaching is done here rather than by the inflater so that bind always receives the layout's
    // own root; with attachToRoot true, LayoutInflater would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerEventBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order address_text, apply_button, container, image, label_text,
    // time_text, title_text; id is overwritten before each one, so the exception names the first
    // one missing.
    missingId: {
      id = R.id.address_text;
      TextView addressText = (TextView) rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.apply_button;
      TextView applyButton = (TextView) rootView.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = (TextView) rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new BannerEventBinding((FrameLayout) rootView, addressText, applyButton, container,
          image, labelText, timeText, titleText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
