/*
 * Holds typed references to every required view of the camera_activity layout. These are image
 * views for the camera, change-camera, close, ok and restore controls, three container layouts,
 * and a CameraView from the otaliastudios library. inflate creates the layout and passes its root
 * to bind. bind searches the tree for each id and builds the holder only when all nine views are
 * present. Otherwise it throws a NullPointerException naming the first one missing.
 */
package com.meltevel.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.otaliastudios.cameraview.CameraView;
import com.meltevel.community.R;

public final class CameraActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * cameraImage comes from R.id.camera, while cameraView comes from R.id.camera_view; they are two
   * separate views.
   */
  @NonNull
  public final ImageView cameraImage;

  @NonNull
  public final RelativeLayout cameraLayout;

  @NonNull
  public final LinearLayout optLayout;

  @NonNull
  public final RelativeLayout picLayout;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView changeCameraButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView okButton;

  @NonNull
  public final ImageView restoreButton;

  public CameraActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cameraImage,
      @NonNull RelativeLayout cameraLayout, @NonNull LinearLayout optLayout,
      @NonNull RelativeLayout picLayout, @NonNull CameraView cameraView,
      @NonNull ImageView changeCameraButton, @NonNull ImageView closeButton,
      @NonNull ImageView okButton, @NonNull ImageView restoreButton) {
    this.rootView = rootView;
    this.cameraImage = cameraImage;
    this.cameraLayout = cameraLayout;
    this.optLayout = optLayout;
    this.picLayout = picLayout;
    this.cameraView = cameraView;
    this.changeCameraButton = changeCameraButton;
    this.closeButton = closeButton;
    this.okButton = okButton;
    this.restoreButton = restoreButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout parameters and never attaches. When
    // attachToParent is true, the root is added afterwards.
    View root = inflater.inflate(R.layout.camera_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the constructor's argument order, and id is overwritten before each one. If
    // camera_view is the first missing id, the four searches before it succeed, the later four are
    // skipped, and the message names camera_view.
    missingId: {
      id = R.id.camera;
      ImageView cameraImage = rootView.findViewById(id);
      if (cameraImage == null) {
        break missingId;
      }

      id = R.id.camera_layout;
      RelativeLayout cameraLayout = rootView.findViewById(id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.camera_opt_layout;
      LinearLayout optLayout = rootView.findViewById(id);
      if (optLayout == null) {
        break missingId;
      }

      id = R.id.camera_pic_layout;
      RelativeLayout picLayout = rootView.findViewById(id);
      if (picLayout == null) {
        break missingId;
      }

      id = R.id.camera_view;
      // The generic findViewById result is cast to CameraView on assignment, so a different view
      // type under camera_view would throw ClassCastException.
      CameraView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.changeCamera;
      ImageView changeCameraButton = rootView.findViewById(id);
      if (changeCameraButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ok;
      ImageView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.restore;
      ImageView restoreButton = rootView.findViewById(id);
      if (restoreButton == null) {
        break missingId;
      }

      // Reached only once all nine lookups are non-null. The root itself is cast to
      // RelativeLayout.
      return new CameraActivityBinding((RelativeLayout) rootView, cameraImage, cameraLayout,
          optLayout, picLayout, cameraView, changeCameraButton, closeButton, okButton,
          restoreButton);
    }
    // getResourceName turns the remembered id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
