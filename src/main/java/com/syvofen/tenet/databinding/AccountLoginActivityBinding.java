/*
 * Gives typed access to the views of the account_login_activity layout. inflate() builds the
 * layout without attaching it, adds it to the parent only when asked, and then hands the root to
 * bind(). bind() looks up each required id in a fixed order. At the first id it cannot find, it
 * leaves the labelled block and throws a NullPointerException that names that resource. The root
 * must be a LinearLayout, and that same object is stored both as rootView and as containerLayout.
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

public final class AccountLoginActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView forgetPasswordText;

  @NonNull
  public final ImageView agreeCheckImage;

  /**
   * The same object as rootView: bind() casts the root to fill this field and does not look it up.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout agreeLayout;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView titleLabel;

  /**
   * Stores the given references without checking them; bind() is the path that checks every view
   * exists.
   */
  public AccountLoginActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText accountEdit, @NonNull TextView agreeText,
      @NonNull TextView forgetPasswordText, @NonNull ImageView agreeCheckImage,
      @NonNull LinearLayout containerLayout, @NonNull LinearLayout agreeLayout,
      @NonNull TextView loginText, @NonNull EditText passwordEdit, @NonNull TextView registerText,
      @NonNull View topView, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.accountEdit = accountEdit;
    this.agreeText = agreeText;
    this.forgetPasswordText = forgetPasswordText;
    this.agreeCheckImage = agreeCheckImage;
    this.containerLayout = containerLayout;
    this.agreeLayout = agreeLayout;
    this.loginText = loginText;
    this.passwordEdit = passwordEdit;
    this.registerText = registerText;
    this.topView = topView;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the view is built with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is done
    // by hand below. If attachToParent is true while parent is null, addView throws.
    View root = inflater.inflate(R.layout.account_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLoginActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the id whose lookup failed, and the code after the block uses
    // it to build the error.
    missingId: {
      id = R.id.account_edit;
      EditText accountEdit = rootView.findViewById(id);
      if (accountEdit == null) {
        break missingId;
      }

      id = R.id.agree;
      TextView agreeText = rootView.findViewById(id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.forget_password_text;
      TextView forgetPasswordText = rootView.findViewById(id);
      if (forgetPasswordText == null) {
        break missingId;
      }

      id = R.id.iv_agree_check;
      ImageView agreeCheckImage = rootView.findViewById(id);
      if (agreeCheckImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.ll_agree;
      LinearLayout agreeLayout = rootView.findViewById(id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.login_text;
      TextView loginText = rootView.findViewById(id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.password_edit;
      EditText passwordEdit = rootView.findViewById(id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.register_text;
      TextView registerText = rootView.findViewById(id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.top;
      // Typed as a plain View, so any widget carrying this id passes the check.
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_title_label;
      TextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeed.
      return new AccountLoginActivityBinding((LinearLayout) rootView, accountEdit, agreeText,
          forgetPasswordText, agreeCheckImage, containerLayout, agreeLayout, loginText,
          passwordEdit, registerText, topView, titleLabel);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing password_edit
    // yields "Missing required view with ID: <package>:id/password_edit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
