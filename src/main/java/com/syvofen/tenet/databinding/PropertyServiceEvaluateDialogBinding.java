/*
 * Holds references to every control of the property_service_evaluate_dialog layout. These are
 * cancel, select and commit text views, a content EditText, delete, play and record icons with
 * their containers and status labels, a custom RatingBar, and a title. bind looks up thirteen
 * child IDs in a fixed sequence and stops at the first absent one, throwing with that ID's
 * resource name. Otherwise it passes all fifteen references to the constructor. rootLayout and
 * rootView name the same root LinearLayout.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;
import com.syvofen.tenet.view.RatingBar;

public final class PropertyServiceEvaluateDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView. bind produces it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView selectButton;

  @NonNull
  public final TextView commitButton;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final LinearLayout playLayout;

  @NonNull
  public final TextView playStatus;

  @NonNull
  public final ImageView recordIcon;

  @NonNull
  public final TextView recordStatus;

  @NonNull
  public final RatingBar scoreBar;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the field order: rootLayout comes after contentEdit. Many
   * neighbouring parameters share a type, so swapping two TextViews or two LinearLayouts would
   * still compile while binding the wrong views.
   */
  public PropertyServiceEvaluateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton,
      @NonNull TextView selectButton, @NonNull TextView commitButton,
      @NonNull EditText contentEdit, @NonNull LinearLayout rootLayout, @NonNull ImageView deleteIcon,
      @NonNull LinearLayout deleteLayout, @NonNull ImageView playIcon,
      @NonNull LinearLayout playLayout, @NonNull TextView playStatus,
      @NonNull ImageView recordIcon, @NonNull TextView recordStatus, @NonNull RatingBar scoreBar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.selectButton = selectButton;
    this.commitButton = commitButton;
    this.contentEdit = contentEdit;
    this.rootLayout = rootLayout;
    this.deleteIcon = deleteIcon;
    this.deleteLayout = deleteLayout;
    this.playIcon = playIcon;
    this.playLayout = playLayout;
    this.playStatus = playStatus;
    this.recordIcon = recordIcon;
    this.recordStatus = recordStatus;
    this.scoreBar = scoreBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyServiceEvaluateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyServiceEvaluateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params. The explicit addView below does the
    // attaching, and only if requested.
    View root = inflater.inflate(R.layout.property_service_evaluate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyServiceEvaluateDialogBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    // When several views are missing, the one reported is the earliest in this sequence. For
    // example, if both content and score are absent, the message names content.
    missingId: {
      id = R.id.btn_cancel;
      TextView cancelButton = (TextView) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_select;
      TextView selectButton = (TextView) rootView.findViewById(id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commitButton = (TextView) rootView.findViewById(id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.content;
      EditText contentEdit = (EditText) rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      // This cast only aliases the root. It does no lookup and cannot leave the block through a
      // break.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.delete;
      ImageView deleteIcon = (ImageView) rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      // deleteLayout, playLayout and the other children are all searched from the root, so the
      // layout may nest them at any depth below it.
      LinearLayout deleteLayout = (LinearLayout) rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView playIcon = (ImageView) rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.playLayout;
      LinearLayout playLayout = (LinearLayout) rootView.findViewById(id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.playStatus;
      TextView playStatus = (TextView) rootView.findViewById(id);
      if (playStatus == null) {
        break missingId;
      }

      id = R.id.record;
      ImageView recordIcon = (ImageView) rootView.findViewById(id);
      if (recordIcon == null) {
        break missingId;
      }

      id = R.id.recordStatus;
      TextView recordStatus = (TextView) rootView.findViewById(id);
      if (recordStatus == null) {
        break missingId;
      }

      id = R.id.score;
      // RatingBar here is com.syvofen.tenet.view.RatingBar, not the android.widget one. The layout
      // must use that class, or the cast fails.
      RatingBar scoreBar = (RatingBar) rootView.findViewById(id);
      if (scoreBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameter order, not the field declarations.
      // The two must be kept in step if either changes.
      return new PropertyServiceEvaluateDialogBinding((LinearLayout) rootView,
          cancelButton, selectButton, commitButton, contentEdit, rootLayout, deleteIcon,
          deleteLayout, playIcon, playLayout, playStatus, recordIcon, recordStatus, scoreBar,
          titleText);
    }
    // Only a break from the labeled block reaches here. The successful path always returns inside
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
