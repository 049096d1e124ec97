/*
 * Binds the form_view_widget_photo layout, a label and a RecyclerView under a LinearLayout root.
 * inflate builds the view tree and hands its root to bind. bind checks that both children exist
 * before constructing the holder, and a missing one raises NullPointerException naming it.
 */
package com.meltevel.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meltevel.community.R;

public final class FormViewWidgetPhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RecyclerView photoRecycler;

  public FormViewWidgetPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText,
      @NonNull RecyclerView photoRecycler) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.photoRecycler = photoRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormViewWidgetPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormViewWidgetPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView rather than the inflater so that the view passed to bind
    // is the layout root and not the parent; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.form_view_widget_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormViewWidgetPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // label_text is checked before photo_recycler, so if both are absent the message names
    // label_text.
    missingId: {
      id = R.id.label_text;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.photo_recycler;
      RecyclerView photoRecycler = rootView.findViewById(id);
      if (photoRecycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new FormViewWidgetPhotoBinding((LinearLayout) rootView, labelText, photoRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
