/*
 * Binds common_dialog_read_face_acquisition_protocol: a LinearLayout root with a
 * SmartRefreshLayout and four text views for title, content, agree and refuse. inflate produces
 * the tree. bind finds the five children by ID and fails on the first one absent. The fields then
 * let dialog code fill the text and attach the agree and refuse handlers. Its field set, ID set
 * and lookup order match the member protocol binding; only the layout resource differs.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CommonDialogReadFaceAcquisitionProtocolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.srl_main; the member protocol layout uses the same ID, which causes no clash
   * because findViewById only searches within this root.
   */
  @NonNull
  public final SmartRefreshLayout mainRefreshLayout;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView refuseText;

  @NonNull
  public final TextView titleText;

  public CommonDialogReadFaceAcquisitionProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout mainRefreshLayout, @NonNull TextView agreeText,
      @NonNull TextView contentText, @NonNull TextView refuseText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.mainRefreshLayout = mainRefreshLayout;
    this.agreeText = agreeText;
    this.contentText = contentText;
    this.refuseText = refuseText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogReadFaceAcquisitionProtocolBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates no layout params for the root, so the layout_
    // attributes on the root element are dropped until it is added to a container with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogReadFaceAcquisitionProtocolBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_read_face_acquisition_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogReadFaceAcquisitionProtocolBinding bind(@NonNull View rootView) {
    int id;
    // Order is srl_main, tv_agree, tv_content, tv_refuse, tv_title; the first null ends the search
    // and its ID goes into the message.
    missingId: {
      id = R.id.srl_main;
      SmartRefreshLayout mainRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (mainRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView agreeText = (TextView) rootView.findViewById(id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView refuseText = (TextView) rootView.findViewById(id);
      if (refuseText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new CommonDialogReadFaceAcquisitionProtocolBinding((LinearLayout) rootView,
          mainRefreshLayout, agreeText, contentText, refuseText, titleText);
    }
    // Every missing view is reported as a NullPointerException carrying the resource name, not as
    // a resource lookup error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
