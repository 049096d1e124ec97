/*
 * Binds the user-info layout to one object that holds a typed reference to each of its required
 * child views. Both inflate methods build the tree from R.layout.activity_user_info2 and pass its
 * root to bind. bind looks up eleven children by id in a fixed order and stops at the first one it
 * cannot find; otherwise it hands every view to the constructor. Binding an existing view and
 * inflating a new one both end in bind, so a layout missing any listed id fails the same way on
 * either path.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserInfo2Binding implements ViewBinding {
  /**
   * Root of the tree; bind casts the passed view to RelativeLayout, so a layout whose root is
   * another type fails with ClassCastException before any binding exists.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleImageView accountFace;

  @NonNull
  public final LinearLayout accountFaceLayout;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final LinearLayout nickNameLayout;

  @NonNull
  public final TextView realName;

  @NonNull
  public final LinearLayout realNameLayout;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView sex;

  @NonNull
  public final LinearLayout sexLayout;

  @NonNull
  public final TextView tel;

  @NonNull
  public final LinearLayout telLayout;

  public ActivityUserInfo2Binding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView accountFace, @NonNull LinearLayout accountFaceLayout,
      @NonNull TextView nickName, @NonNull LinearLayout nickNameLayout, @NonNull TextView realName,
      @NonNull LinearLayout realNameLayout, @NonNull TextView save, @NonNull TextView sex,
      @NonNull LinearLayout sexLayout, @NonNull TextView tel, @NonNull LinearLayout telLayout) {
    this.rootView = rootView;
    this.accountFace = accountFace;
    this.accountFaceLayout = accountFaceLayout;
    this.nickName = nickName;
    this.nickNameLayout = nickNameLayout;
    this.realName = realName;
    this.realNameLayout = realNameLayout;
    this.save = save;
    this.sex = sex;
    this.sexLayout = sexLayout;
    this.tel = tel;
    this.telLayout = telLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; a non-null parent still supplies layout parameters, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_user_info2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfo2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the error report below, so reaching the return means all eleven
    // views were found. Only the first missing id is reported: if nickName and tel are both
    // absent, the message names nickName and tel is never looked up.
    missingId: {
      id = R.id.accountFace;
      CircleImageView accountFace = rootView.findViewById(id);
      if (accountFace == null) {
        break missingId;
      }

      id = R.id.accountFaceLayout;
      LinearLayout accountFaceLayout = rootView.findViewById(id);
      if (accountFaceLayout == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.nickNameLayout;
      LinearLayout nickNameLayout = rootView.findViewById(id);
      if (nickNameLayout == null) {
        break missingId;
      }

      id = R.id.realName;
      TextView realName = rootView.findViewById(id);
      if (realName == null) {
        break missingId;
      }

      id = R.id.realNameLayout;
      LinearLayout realNameLayout = rootView.findViewById(id);
      if (realNameLayout == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sexLayout;
      LinearLayout sexLayout = rootView.findViewById(id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.tel;
      TextView tel = rootView.findViewById(id);
      if (tel == null) {
        break missingId;
      }

      id = R.id.telLayout;
      LinearLayout telLayout = rootView.findViewById(id);
      if (telLayout == null) {
        break missingId;
      }

      return new ActivityUserInfo2Binding((RelativeLayout) rootView, accountFace,
          accountFaceLayout, nickName, nickNameLayout, realName, realNameLayout, save, sex,
          sexLayout, tel, telLayout);
    }
    // Reached only through a break, so id still holds the id that just failed; getResourceName
    // turns it into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
