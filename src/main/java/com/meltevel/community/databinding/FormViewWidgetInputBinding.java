/*
 * Holds direct references to the views of the form_view_widget_input layout, so callers can reach
 * the label, the text field and the audio-record controls without repeated lookups. Both inflate
 * overloads end in bind. bind looks up nine child ids on the root in a fixed order and either
 * returns a fully populated instance or throws, naming the first id it could not find. Every field
 * is final and set once in the constructor, so the references in an instance never change after
 * bind returns.
 */
package com.meltevel.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.meltevel.community.R;

public final class FormViewWidgetInputBinding implements ViewBinding {
  /**
   * The layout root; bind casts the view it is given to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout audioRecordClickLayout;

  @NonNull
  public final RelativeLayout audioRecordContainer;

  @NonNull
  public final ImageView audioRecordDeleteImage;

  @NonNull
  public final LinearLayout audioRecordPlayLayout;

  @NonNull
  public final LottieAnimationView audioRecordResourceAnim;

  @NonNull
  public final LinearLayout audioRecordResourceLayout;

  @NonNull
  public final TextView audioRecordResourceTime;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView labelText;

  /**
   * Stores the references as given without checking them; bind tests every child reference for
   * null before calling this.
   */
  public FormViewWidgetInputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioRecordClickLayout, @NonNull RelativeLayout audioRecordContainer,
      @NonNull ImageView audioRecordDeleteImage, @NonNull LinearLayout audioRecordPlayLayout,
      @NonNull LottieAnimationView audioRecordResourceAnim,
      @NonNull LinearLayout audioRecordResourceLayout, @NonNull TextView audioRecordResourceTime,
      @NonNull EditText inputEdit, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.audioRecordClickLayout = audioRecordClickLayout;
    this.audioRecordContainer = audioRecordContainer;
    this.audioRecordDeleteImage = audioRecordDeleteImage;
    this.audioRecordPlayLayout = audioRecordPlayLayout;
    this.audioRecordResourceAnim = audioRecordResourceAnim;
    this.audioRecordResourceLayout = audioRecordResourceLayout;
    this.audioRecordResourceTime = audioRecordResourceTime;
    this.inputEdit = inputEdit;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the view is not attached anywhere.
   */
  @NonNull
  public static FormViewWidgetInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormViewWidgetInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be resolved against it.
    // Attachment is left to the explicit addView below because inflating with attach set to true
    // would return the parent, not this layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.form_view_widget_input, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormViewWidgetInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup first stores its id in id, so after a break id holds exactly the id whose lookup
    // returned null. If both audio_record_delete_image and label_text are missing, for example,
    // only audio_record_delete_image is reported because it is checked first.
    missingId: {
      id = R.id.audio_record_click_layout;
      LinearLayout audioRecordClickLayout = rootView.findViewById(id);
      if (audioRecordClickLayout == null) {
        break missingId;
      }

      id = R.id.audio_record_container;
      RelativeLayout audioRecordContainer = rootView.findViewById(id);
      if (audioRecordContainer == null) {
        break missingId;
      }

      id = R.id.audio_record_delete_image;
      ImageView audioRecordDeleteImage = rootView.findViewById(id);
      if (audioRecordDeleteImage == null) {
        break missingId;
      }

      id = R.id.audio_record_play_layout;
      LinearLayout audioRecordPlayLayout = rootView.findViewById(id);
      if (audioRecordPlayLayout == null) {
        break missingId;
      }

      id = R.id.audio_record_resource_anim;
      LottieAnimationView audioRecordResourceAnim = rootView.findViewById(id);
      if (audioRecordResourceAnim == null) {
        break missingId;
      }

      id = R.id.audio_record_resource_layout;
      LinearLayout audioRecordResourceLayout = rootView.findViewById(id);
      if (audioRecordResourceLayout == null) {
        break missingId;
      }

      id = R.id.audio_record_resource_time;
      TextView audioRecordResourceTime = rootView.findViewById(id);
      if (audioRecordResourceTime == null) {
        break missingId;
      }

      id = R.id.input_edit;
      EditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FormViewWidgetInputBinding((LinearLayout) rootView, audioRecordClickLayout,
          audioRecordContainer, audioRecordDeleteImage, audioRecordPlayLayout, audioRecordResourceAnim,
          audioRecordResourceLayout, audioRecordResourceTime, inputEdit, labelText);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
