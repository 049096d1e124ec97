/*
 * Holds direct references to the views of the visitor edit screen, so callers reach each widget
 * without their own findViewById calls. Either inflate overload creates the layout and passes its
 * root to bind, and bind can also be called on a root inflated elsewhere. bind looks up each
 * required id in a fixed order, stops at the first one that is absent, and reports it as a
 * NullPointerException naming that resource. The nested progress indicator is kept as its own
 * ViewDotProgressBinding rather than as a raw view.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class VisitorActivityEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView addFaceImage;

  @NonNull
  public final TextView commit;

  @NonNull
  public final ImageView deleteFaceImage;

  @NonNull
  public final EditText etPersonCount;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView faceImage;

  @NonNull
  public final LinearLayout faceLayout;

  @NonNull
  public final ImageView ivUseCountLabel;

  @NonNull
  public final LinearLayout llChannel;

  @NonNull
  public final LinearLayout llExpireTime;

  @NonNull
  public final LinearLayout llUseCount;

  @NonNull
  public final LinearLayout llVisitorInfo;

  /**
   * The binding of the included progress indicator; its inner views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final ViewDotProgressBinding progressMain;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvUseCount;

  @NonNull
  public final TextView tvVisitorInfo;

  public VisitorActivityEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView addFaceImage,
      @NonNull TextView commit, @NonNull ImageView deleteFaceImage, @NonNull EditText etPersonCount,
      @NonNull EditText etRemark, @NonNull ImageView faceImage, @NonNull LinearLayout faceLayout,
      @NonNull ImageView ivUseCountLabel, @NonNull LinearLayout llChannel,
      @NonNull LinearLayout llExpireTime, @NonNull LinearLayout llUseCount,
      @NonNull LinearLayout llVisitorInfo, @NonNull ViewDotProgressBinding progressMain,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ScrollView scrollView,
      @NonNull TextView tvChannel, @NonNull TextView tvExpireTime, @NonNull TextView tvUseCount,
      @NonNull TextView tvVisitorInfo) {
    this.rootView = rootView;
    this.addFaceImage = addFaceImage;
    this.commit = commit;
    this.deleteFaceImage = deleteFaceImage;
    this.etPersonCount = etPersonCount;
    this.etRemark = etRemark;
    this.faceImage = faceImage;
    this.faceLayout = faceLayout;
    this.ivUseCountLabel = ivUseCountLabel;
    this.llChannel = llChannel;
    this.llExpireTime = llExpireTime;
    this.llUseCount = llUseCount;
    this.llVisitorInfo = llVisitorInfo;
    this.progressMain = progressMain;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvChannel = tvChannel;
    this.tvExpireTime = tvExpireTime;
    this.tvUseCount = tvUseCount;
    this.tvVisitorInfo = tvVisitorInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and is done by hand below, but giving the parent still lets
    // the inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.visitor_activity_edit, parent, false);
    // If attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorActivityEditBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed, and the
    // error message can name it.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and falling through to
    // the throw; only a complete set of views reaches the constructor.
    missingId: {
      id = R.id.addFaceImage;
      // findViewById searches the root and all its descendants; assigning the result to ImageView
      // casts it, so a view of another type under this id throws ClassCastException instead of
      // being reported as missing.
      ImageView addFaceImage = rootView.findViewById(id);
      if (addFaceImage == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.deleteFaceImage;
      ImageView deleteFaceImage = rootView.findViewById(id);
      if (deleteFaceImage == null) {
        break missingId;
      }

      id = R.id.etPersonCount;
      EditText etPersonCount = rootView.findViewById(id);
      if (etPersonCount == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.faceImage;
      ImageView faceImage = rootView.findViewById(id);
      if (faceImage == null) {
        break missingId;
      }

      id = R.id.faceLayout;
      LinearLayout faceLayout = rootView.findViewById(id);
      if (faceLayout == null) {
        break missingId;
      }

      id = R.id.ivUseCountLabel;
      ImageView ivUseCountLabel = rootView.findViewById(id);
      if (ivUseCountLabel == null) {
        break missingId;
      }

      id = R.id.llChannel;
      LinearLayout llChannel = rootView.findViewById(id);
      if (llChannel == null) {
        break missingId;
      }

      id = R.id.llExpireTime;
      LinearLayout llExpireTime = rootView.findViewById(id);
      if (llExpireTime == null) {
        break missingId;
      }

      id = R.id.llUseCount;
      LinearLayout llUseCount = rootView.findViewById(id);
      if (llUseCount == null) {
        break missingId;
      }

      id = R.id.llVisitorInfo;
      LinearLayout llVisitorInfo = rootView.findViewById(id);
      if (llVisitorInfo == null) {
        break missingId;
      }

      id = R.id.progressMain;
      View progressMain = rootView.findViewById(id);
      if (progressMain == null) {
        break missingId;
      }
      // Reached only once progressMain is known to be non-null, so the nested bind is never given
      // null.
      ViewDotProgressBinding binding_progressMain = ViewDotProgressBinding.bind(progressMain);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvChannel;
      TextView tvChannel = rootView.findViewById(id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tvExpireTime;
      TextView tvExpireTime = rootView.findViewById(id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tvUseCount;
      TextView tvUseCount = rootView.findViewById(id);
      if (tvUseCount == null) {
        break missingId;
      }

      id = R.id.tvVisitorInfo;
      TextView tvVisitorInfo = rootView.findViewById(id);
      if (tvVisitorInfo == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type throws ClassCastException here
      // even when every child was found.
      return new VisitorActivityEditBinding((LinearLayout) rootView, addFaceImage, commit,
          deleteFaceImage, etPersonCount, etRemark, faceImage, faceLayout, ivUseCountLabel,
          llChannel, llExpireTime, llUseCount, llVisitorInfo, binding_progressMain, refreshLayout,
          scrollView, tvChannel, tvExpireTime, tvUseCount, tvVisitorInfo);
    }
    // Example: if both addFaceImage and commit are absent, the first check breaks with id still
    // set to addFaceImage, so only that name appears; getResourceName turns the numeric id into
    // its full package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
