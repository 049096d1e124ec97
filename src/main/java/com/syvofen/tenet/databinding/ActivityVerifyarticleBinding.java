/*
 * Binds the article-verification layout to one object holding a typed reference to each required
 * child view. The inflate methods build R.layout.activity_verifyarticle and pass its root to bind.
 * bind looks up twelve children by id in a fixed order, reports the first missing one, and
 * otherwise passes all of them to the constructor. Most field names differ from their layout ids
 * (bt_commit becomes commitButton, ll_chek becomes checkLayout), so a renamed id must be changed
 * in bind, not in the field.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class ActivityVerifyarticleBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout; bind casts the given root to that type without checking it first.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button commitButton;

  @NonNull
  public final TextView doNotPassButton;

  @NonNull
  public final TextView passButton;

  @NonNull
  public final ImageView civImage;

  @NonNull
  public final TextView ctvLabel;

  @NonNull
  public final EditText descriptionEdit;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  public ActivityVerifyarticleBinding(@NonNull RelativeLayout rootView,
      @NonNull Button commitButton, @NonNull TextView doNotPassButton,
      @NonNull TextView passButton, @NonNull ImageView civImage, @NonNull TextView ctvLabel,
      @NonNull EditText descriptionEdit, @NonNull TextView leftButton,
      @NonNull LinearLayout checkLayout, @NonNull RelativeLayout titleBar,
      @NonNull TextView rightButton, @NonNull View line1, @NonNull View line2) {
    this.rootView = rootView;
    this.commitButton = commitButton;
    this.doNotPassButton = doNotPassButton;
    this.passButton = passButton;
    this.civImage = civImage;
    this.ctvLabel = ctvLabel;
    this.descriptionEdit = descriptionEdit;
    this.leftButton = leftButton;
    this.checkLayout = checkLayout;
    this.titleBar = titleBar;
    this.rightButton = rightButton;
    this.line1 = line1;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyarticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyarticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so that the result is always the layout root; when a parent is
    // given it only supplies layout parameters until addView attaches the root below.
    View root = inflater.inflate(R.layout.activity_verifyarticle, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyarticleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup assigns its result to a typed local. If the layout's view for an id is of the
    // wrong type, for example a non-EditText at et_desc, that assignment throws ClassCastException
    // rather than taking the missing-view path.
    missingId: {
      id = R.id.bt_commit;
      Button commitButton = rootView.findViewById(id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.bt_donotpass;
      TextView doNotPassButton = rootView.findViewById(id);
      if (doNotPassButton == null) {
        break missingId;
      }

      id = R.id.bt_pass;
      TextView passButton = rootView.findViewById(id);
      if (passButton == null) {
        break missingId;
      }

      id = R.id.civ;
      ImageView civImage = rootView.findViewById(id);
      if (civImage == null) {
        break missingId;
      }

      id = R.id.ctv;
      TextView ctvLabel = rootView.findViewById(id);
      if (ctvLabel == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText descriptionEdit = rootView.findViewById(id);
      if (descriptionEdit == null) {
        break missingId;
      }

      id = R.id.left_bt;
      TextView leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.ll_chek;
      LinearLayout checkLayout = rootView.findViewById(id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.public_title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.right_bt;
      TextView rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      return new ActivityVerifyarticleBinding((RelativeLayout) rootView, commitButton,
          doNotPassButton, passButton, civImage, ctvLabel, descriptionEdit, leftButton, checkLayout,
          titleBar, rightButton, line1, line2);
    }
    // id holds the id whose lookup failed, because every break happens right after that id is
    // assigned and searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
