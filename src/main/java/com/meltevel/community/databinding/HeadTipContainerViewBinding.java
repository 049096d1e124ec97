/*
 * Binds the head_tip_container_view layout, a LinearLayout with a close icon and a content text.
 * bind resolves head_tip_close and head_tip_content from the root and throws NullPointerException
 * naming the first one missing. The container field is not looked up by id: it is the root view
 * itself, so rootView and container always refer to the same object.
 */
package com.meltevel.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltevel.community.R;

public final class HeadTipContainerViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView headTipCloseIcon;

  /**
   * Same object as rootView; a change made through either reference affects the one view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView headTipContentText;

  public HeadTipContainerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headTipCloseIcon, @NonNull LinearLayout container,
      @NonNull TextView headTipContentText) {
    this.rootView = rootView;
    this.headTipCloseIcon = headTipCloseIcon;
    this.container = container;
    this.headTipContentText = headTipContentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadTipContainerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadTipContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_tip_container_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadTipContainerViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.head_tip_close;
      ImageView headTipCloseIcon = rootView.findViewById(id);
      if (headTipCloseIcon == null) {
        break missingId;
      }

      // The root is reused as the container instead of being found with findViewById, so this step
      // never breaks out. A root that is not a LinearLayout throws ClassCastException here, before
      // head_tip_content is looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.head_tip_content;
      TextView headTipContentText = rootView.findViewById(id);
      if (headTipContentText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new HeadTipContainerViewBinding((LinearLayout) rootView, headTipCloseIcon, container,
          headTipContentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
