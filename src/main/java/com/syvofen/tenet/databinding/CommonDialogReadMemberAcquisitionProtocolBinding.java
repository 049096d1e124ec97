/*
 * Binds common_dialog_read_member_acquisition_protocol, whose LinearLayout root holds a
 * SmartRefreshLayout plus text views for title, content, agree and refuse. The inflate overloads
 * create the tree and call bind. bind resolves the five IDs in sequence and throws on the first
 * gap, and the constructor just keeps the references. Dialog code then reads and wires the views
 * through the public fields. It has the same fields, IDs and lookup order as the face protocol
 * binding and differs only in the layout it inflates.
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

public final class CommonDialogReadMemberAcquisitionProtocolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as SmartRefreshLayout, so the view at srl_main must be that class or a subclass, or the
   * cast in bind throws ClassCastException.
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

  public CommonDialogReadMemberAcquisitionProtocolBinding(@NonNull LinearLayout rootView,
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
  public static CommonDialogReadMemberAcquisitionProtocolBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogReadMemberAcquisitionProtocolBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below, not by the inflater, because the inflater would then return parent
    // while bind needs the inflated LinearLayout; a true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.common_dialog_read_member_acquisition_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogReadMemberAcquisitionProtocolBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks to the code after this block with id still naming the view just
    // searched; e.g. a missing tv_refuse reports tv_refuse and skips tv_title.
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

      // Reached only when all five lookups have succeeded.
      return new CommonDialogReadMemberAcquisitionProtocolBinding((LinearLayout) rootView,
          mainRefreshLayout, agreeText, contentText, refuseText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
