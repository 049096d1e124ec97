/*
 * Binds the permission_layout layout: a LinearLayout root holding a header with two icons, a
 * RecyclerView list and three text views. inflate produces the view tree and passes its root to
 * bind. bind resolves seven ids in a fixed order and either builds the holder or throws
 * NullPointerException with the name of the first id it could not find. All references are final,
 * so they point at the same views for the instance's lifetime.
 */
package com.meltevel.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meltevel.community.R;

public final class PermissionLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView headerIcon;

  /**
   * Filled from recyPermission; this class sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView permissionList;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView titleText;

  public PermissionLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ImageView headerIcon, @NonNull RecyclerView permissionList,
      @NonNull RelativeLayout headerLayout, @NonNull TextView confirmText,
      @NonNull TextView infoText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.headerIcon = headerIcon;
    this.permissionList = permissionList;
    this.headerLayout = headerLayout;
    this.confirmText = confirmText;
    this.infoText = infoText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so bind receives this layout's root; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.permission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The order ivClose, ivHeader, recyPermission, rlHeader, tvConfirm, tvInfo, tvTitle decides
    // which name the exception reports when several views are missing. With rlHeader and tvInfo
    // both absent, for example, rlHeader is reported and tvInfo is never looked up.
    missingId: {
      id = R.id.ivClose;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageView headerIcon = rootView.findViewById(id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.recyPermission;
      RecyclerView permissionList = rootView.findViewById(id);
      if (permissionList == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      // The search covers only this root and its subtree, so views with the same id outside it are
      // never returned.
      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new PermissionLayoutBinding((LinearLayout) rootView, closeIcon, headerIcon,
          permissionList, headerLayout, confirmText, infoText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
