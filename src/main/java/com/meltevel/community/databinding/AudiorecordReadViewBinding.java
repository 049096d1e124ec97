/*
 * Holds typed references to the views of the audiorecord_read_view layout. inflate creates the
 * layout and hands its root to bind. bind looks up each required child and builds the holder, or
 * throws naming the missing id.
 */
package com.meltevel.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.meltevel.community.R;

public final class AudiorecordReadViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animView;

  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final TextView timeView;

  public AudiorecordReadViewBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animView, @NonNull LinearLayout recordLayout,
      @NonNull TextView timeView) {
    this.rootView = rootView;
    this.animView = animView;
    this.recordLayout = recordLayout;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudiorecordReadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiorecordReadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attaching is done separately by addView, so bind
    // receives the layout root itself rather than parent.
    View root = inflater.inflate(R.layout.audiorecord_read_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiorecordReadViewBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so breaking out of this block leaves it pointing at the
    // missing view for the error message.
    missingId: {
      id = R.id.audio_record_resource_anim;
      LottieAnimationView animView = rootView.findViewById(id);
      if (animView == null) {
        break missingId;
      }

      // recordLayout is not looked up. It is the root itself, so recordLayout and rootView refer
      // to the same view.
      LinearLayout recordLayout = (LinearLayout) rootView;

      id = R.id.audio_record_resource_time;
      TextView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      return new AudiorecordReadViewBinding((LinearLayout) rootView, animView, recordLayout,
          timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
