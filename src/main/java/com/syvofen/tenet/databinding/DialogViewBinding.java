/*
 * Binds the dialog_view layout. It has a LinearLayout root with cancel and ok views, header,
 * footer and view FrameLayouts, and a primary layout. Unlike the other lookups,
 * dialogplusPrimaryLayout is not searched for: it is the root view cast to LinearLayout, so it and
 * rootView are the same object. The other five ids are resolved in order, and the first missing
 * one ends binding with a NullPointerException naming it. The inflate overloads only build the
 * tree and call bind.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class DialogViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * cancel and ok are typed as View, so any widget class is accepted under those ids.
   */
  @NonNull
  public final View cancel;

  @NonNull
  public final FrameLayout dialogplusFooterContainer;

  @NonNull
  public final FrameLayout dialogplusHeaderContainer;

  @NonNull
  public final LinearLayout dialogplusPrimaryLayout;

  @NonNull
  public final FrameLayout dialogplusViewContainer;

  @NonNull
  public final View ok;

  public DialogViewBinding(@NonNull LinearLayout rootView, @NonNull View cancel,
      @NonNull FrameLayout dialogplusFooterContainer,
      @NonNull FrameLayout dialogplusHeaderContainer,
      @NonNull LinearLayout dialogplusPrimaryLayout, @NonNull FrameLayout dialogplusViewContainer,
      @NonNull View ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dialogplusFooterContainer = dialogplusFooterContainer;
    this.dialogplusHeaderContainer = dialogplusHeaderContainer;
    this.dialogplusPrimaryLayout = dialogplusPrimaryLayout;
    this.dialogplusViewContainer = dialogplusViewContainer;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root comes back, which bind casts. addView runs
    // only when attachToParent is true and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      View cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dialogplus_footer_container;
      FrameLayout dialogplusFooterContainer = rootView.findViewById(id);
      if (dialogplusFooterContainer == null) {
        break missingId;
      }

      id = R.id.dialogplus_header_container;
      FrameLayout dialogplusHeaderContainer = rootView.findViewById(id);
      if (dialogplusHeaderContainer == null) {
        break missingId;
      }

      // This step has no lookup and no id update, because the primary layout is the root itself.
      // id keeps dialogplus_header_container until the next step sets it, and a root that is not a
      // LinearLayout throws ClassCastException at this cast.
      LinearLayout dialogplusPrimaryLayout = (LinearLayout) rootView;

      id = R.id.dialogplus_view_container;
      FrameLayout dialogplusViewContainer = rootView.findViewById(id);
      if (dialogplusViewContainer == null) {
        break missingId;
      }

      id = R.id.ok;
      View ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      return new DialogViewBinding((LinearLayout) rootView, cancel, dialogplusFooterContainer,
          dialogplusHeaderContainer, dialogplusPrimaryLayout, dialogplusViewContainer, ok);
    }
    // Example: if cancel, footer and header resolve but dialogplus_view_container does not, id
    // equals that id here and the message ends in id/dialogplus_view_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
