/*
 * Binds data_empty_view, a layout with a Lottie animation and a message text inside a LinearLayout
 * root. bind finds lottieAnimation and then message_text, throwing on the first one missing. The
 * fields let a caller set the message and control the animation on the returned binding.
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

import com.airbnb.lottie.LottieAnimationView;
import com.syvofen.tenet.R;

public final class DataEmptyViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A LottieAnimationView from the Lottie library, found under R.id.lottieAnimation, so the field
   * name and the layout ID differ.
   */
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView messageText;

  public DataEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.animation = animation;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root passed to bind is the inflated layout itself, whether or not it was attached to
    // parent above.
    return bind(root);
  }

  @NonNull
  public static DataEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottieAnimation;
      LottieAnimationView animation = (LottieAnimationView) rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = (TextView) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      return new DataEmptyViewBinding((LinearLayout) rootView, animation, messageText);
    }
    // If lottieAnimation is missing, message_text is not searched and the message carries the
    // resource name of lottieAnimation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
