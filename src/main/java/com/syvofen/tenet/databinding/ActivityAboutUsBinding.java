/*
 * Gives typed access to the views of the activity_about_us layout, whose root is a RelativeLayout.
 * The two-argument inflate() builds the layout with the parent only as the source of layout
 * params, adds it to the parent when asked, and then calls bind(). bind() looks up six ids in
 * turn. The first one not found ends the labelled block, and the method throws a
 * NullPointerException carrying that id's resource name.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

/**
 * Its fields are final and set once by the constructor, so a binding always refers to one inflated
 * view tree.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView customerServiceText;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final LinearLayout privacyAgreeLayout;

  @NonNull
  public final LinearLayout userAgreeLayout;

  @NonNull
  public final TextView versionNameText;

  public ActivityAboutUsBinding(@NonNull RelativeLayout rootView, @NonNull TextView appNameText,
      @NonNull TextView customerServiceText, @NonNull ImageView qrCodeImage,
      @NonNull LinearLayout privacyAgreeLayout, @NonNull LinearLayout userAgreeLayout,
      @NonNull TextView versionNameText) {
    this.rootView = rootView;
    this.appNameText = appNameText;
    this.customerServiceText = customerServiceText;
    this.qrCodeImage = qrCodeImage;
    this.privacyAgreeLayout = privacyAgreeLayout;
    this.userAgreeLayout = userAgreeLayout;
    this.versionNameText = versionNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView separately means the result
    // passed to bind() is always the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each lookup, so after a break it names the view that was
    // missing.
    missingId: {
      id = R.id.app_name_text;
      TextView appNameText = rootView.findViewById(id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.customerService;
      TextView customerServiceText = rootView.findViewById(id);
      if (customerServiceText == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      ImageView qrCodeImage = rootView.findViewById(id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.llPrivacyAgree;
      LinearLayout privacyAgreeLayout = rootView.findViewById(id);
      if (privacyAgreeLayout == null) {
        break missingId;
      }

      id = R.id.llUserAgree;
      LinearLayout userAgreeLayout = rootView.findViewById(id);
      if (userAgreeLayout == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionNameText = rootView.findViewById(id);
      if (versionNameText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a RelativeLayout.
      return new ActivityAboutUsBinding((RelativeLayout) rootView, appNameText,
          customerServiceText, qrCodeImage, privacyAgreeLayout, userAgreeLayout, versionNameText);
    }
    // For example, if ivQRCode is missing, the message ends with the package-qualified name
    // id/ivQRCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
