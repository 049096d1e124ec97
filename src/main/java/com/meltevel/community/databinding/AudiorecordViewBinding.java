/*
 * Holds typed references to the four required child views of the audiorecord_view layout, which
 * sit under a FrameLayout root. inflate builds the layout unattached, optionally adds it to
 * parent, then passes the root to bind. bind finds each child by id and fails at the first one
 * that is absent.
 */
package com.meltevel.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltevel.community.R;

public final class AudiorecordViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView moveUpView;

  @NonNull
  public final ImageView recordingView;

  @NonNull
  public final TextView textView;

  public AudiorecordViewBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout imageLayout, @NonNull ImageView moveUpView,
      @NonNull ImageView recordingView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.moveUpView = moveUpView;
    this.recordingView = recordingView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudiorecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiorecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches. When attachToParent is set, the root is
    // added afterwards with addView, so the returned binding's root is the inflated view.
    View root = inflater.inflate(R.layout.audiorecord_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiorecordViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image, moveUp, recording, text. The first null breaks out with id
    // still set to that view's id, and the later lookups are skipped.
    missingId: {
      id = R.id.image;
      RelativeLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.moveUp;
      ImageView moveUpView = rootView.findViewById(id);
      if (moveUpView == null) {
        break missingId;
      }

      id = R.id.recording;
      ImageView recordingView = rootView.findViewById(id);
      if (recordingView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a FrameLayout; any other type would throw
      // ClassCastException here.
      return new AudiorecordViewBinding((FrameLayout) rootView, imageLayout, moveUpView,
          recordingView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
