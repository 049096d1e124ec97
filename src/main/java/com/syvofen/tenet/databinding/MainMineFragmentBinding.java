/*
 * Binds the views of the main_mine_fragment layout to typed final fields: 22 required child views
 * plus the root. Both inflate overloads funnel into bind, which can also be called directly on a
 * root inflated elsewhere. bind looks up each id in the order the fields are declared and stops at
 * the first one not found. It then reports that id's resource name in a NullPointerException, so a
 * caller gets either a fully populated binding or an exception, never a partial one.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;
import com.syvofen.tenet.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MainMineFragmentBinding implements ViewBinding {
  /**
   * The layout root, cast to LinearLayout by bind and returned unchanged from getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout about;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final LinearLayout appUpdate;

  @NonNull
  public final LinearLayout appUpdateLayout;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final LinearLayout feedbackLayout;

  /**
   * Typed as the app's CircleImageView. Because findViewById's result is assigned to this type, a
   * different kind of view under head_url would make bind throw ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final CircleImageView headUrl;

  /**
   * Declared as plain View, so any kind of view carrying header_view satisfies the binding and no
   * cast can fail here.
   */
  @NonNull
  public final View headerView;

  /**
   * Bound as FrameLayout here, while the same main_container id is bound as RelativeLayout in
   * MainMessageFragmentBinding; each binding's type has to match the element in its own layout
   * file.
   */
  @NonNull
  public final FrameLayout mainContainer;

  /**
   * This and recordRecyclerView are separate lists with separate ids; this class only finds them
   * and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView manageRecyclerView;

  @NonNull
  public final LinearLayout modifyPassword;

  @NonNull
  public final LinearLayout modifyPasswordLayout;

  @NonNull
  public final ImageView newVersionTip;

  @NonNull
  public final RecyclerView recordRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout setting;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView versionName;

  /**
   * Assigns every view as passed without any checks, so direct callers must supply non-null views
   * themselves; bind does this after verifying each one.
   */
  public MainMineFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout about,
      @NonNull LinearLayout aboutLayout, @NonNull LinearLayout appUpdate,
      @NonNull LinearLayout appUpdateLayout, @NonNull LinearLayout feedback,
      @NonNull LinearLayout feedbackLayout, @NonNull CircleImageView headUrl,
      @NonNull View headerView, @NonNull FrameLayout mainContainer,
      @NonNull RecyclerView manageRecyclerView, @NonNull LinearLayout modifyPassword,
      @NonNull LinearLayout modifyPasswordLayout, @NonNull ImageView newVersionTip,
      @NonNull RecyclerView recordRecyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ScrollView scrollView, @NonNull LinearLayout setting, @NonNull LinearLayout share,
      @NonNull LinearLayout shareLayout, @NonNull LinearLayout titleLayout,
      @NonNull TextView userName, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.about = about;
    this.aboutLayout = aboutLayout;
    this.appUpdate = appUpdate;
    this.appUpdateLayout = appUpdateLayout;
    this.feedback = feedback;
    this.feedbackLayout = feedbackLayout;
    this.headUrl = headUrl;
    this.headerView = headerView;
    this.mainContainer = mainContainer;
    this.manageRecyclerView = manageRecyclerView;
    this.modifyPassword = modifyPassword;
    this.modifyPasswordLayout = modifyPasswordLayout;
    this.newVersionTip = newVersionTip;
    this.recordRecyclerView = recordRecyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.setting = setting;
    this.share = share;
    this.shareLayout = shareLayout;
    this.titleLayout = titleLayout;
    this.userName = userName;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so no container is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the add happens separately below.
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.main_mine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineFragmentBinding bind(@NonNull View rootView) {
    // Falls through to report the first view that could not be found.
    int id;
    // Twenty-two lookups run in declaration order, each overwriting id first. If about and
    // versionName were both absent, the block exits after the first check with id equal to
    // R.id.about, and only that name appears in the message.
    missingId: {
      id = R.id.about;
      LinearLayout about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.aboutLayout;
      LinearLayout aboutLayout = rootView.findViewById(id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.appUpdate;
      LinearLayout appUpdate = rootView.findViewById(id);
      if (appUpdate == null) {
        break missingId;
      }

      id = R.id.appUpdateLayout;
      LinearLayout appUpdateLayout = rootView.findViewById(id);
      if (appUpdateLayout == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayout feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.feedbackLayout;
      LinearLayout feedbackLayout = rootView.findViewById(id);
      if (feedbackLayout == null) {
        break missingId;
      }

      // The resource ids keep the layout's underscore names, such as head_url and header_view,
      // while the fields use the camel-case forms.
      id = R.id.head_url;
      CircleImageView headUrl = rootView.findViewById(id);
      if (headUrl == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.manageRecyclerView;
      RecyclerView manageRecyclerView = rootView.findViewById(id);
      if (manageRecyclerView == null) {
        break missingId;
      }

      id = R.id.modifyPassword;
      LinearLayout modifyPassword = rootView.findViewById(id);
      if (modifyPassword == null) {
        break missingId;
      }

      id = R.id.modifyPasswordLayout;
      LinearLayout modifyPasswordLayout = rootView.findViewById(id);
      if (modifyPasswordLayout == null) {
        break missingId;
      }

      id = R.id.newVersionTip;
      ImageView newVersionTip = rootView.findViewById(id);
      if (newVersionTip == null) {
        break missingId;
      }

      id = R.id.recordRecyclerView;
      RecyclerView recordRecyclerView = rootView.findViewById(id);
      if (recordRecyclerView == null) {
        break missingId;
      }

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

      id = R.id.setting;
      LinearLayout setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = rootView.findViewById(id);
      if (versionName == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed. The cast throws ClassCastException if the given
      // root is not a LinearLayout.
      return new MainMineFragmentBinding((LinearLayout) rootView, about, aboutLayout, appUpdate,
          appUpdateLayout, feedback, feedbackLayout, headUrl, headerView, mainContainer,
          manageRecyclerView, modifyPassword, modifyPasswordLayout, newVersionTip,
          recordRecyclerView, refreshLayout, scrollView, setting, share, shareLayout, titleLayout,
          userName, versionName);
    }
    // Converts the failing numeric id to its package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
