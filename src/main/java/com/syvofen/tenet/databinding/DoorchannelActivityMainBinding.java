/*
 * Wraps the main door-channel screen layout and holds direct references to its LinearLayout root
 * and six required child views. Both inflate overloads inflate the layout and hand its root to
 * bind, and bind can also be called on an existing view. bind resolves each child by ID and throws
 * a NullPointerException naming the first ID it cannot find. All fields are final and set once in
 * the constructor, so an instance never changes after it is built.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DoorchannelActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final ImageView ivAllCheck;

  @NonNull
  public final LinearLayout llAllCheck;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAllCheck;

  public DoorchannelActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCommit, @NonNull ImageView ivAllCheck, @NonNull LinearLayout llAllCheck,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvAllCheck) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.ivAllCheck = ivAllCheck;
    this.llAllCheck = llAllCheck;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAllCheck = tvAllCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoorchannelActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoorchannelActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the inflated layout rather than parent; the
    // explicit addView below does any attaching, and bind receives the layout's own root.
    View root = inflater.inflate(R.layout.doorchannel_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoorchannelActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a null breaks out of this block it still holds
    // the failing ID for the message below; lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.btnCommit;
      TextView btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.ivAllCheck;
      ImageView ivAllCheck = rootView.findViewById(id);
      if (ivAllCheck == null) {
        break missingId;
      }

      id = R.id.llAllCheck;
      LinearLayout llAllCheck = rootView.findViewById(id);
      if (llAllCheck == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvAllCheck;
      TextView tvAllCheck = rootView.findViewById(id);
      if (tvAllCheck == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type raises
      // ClassCastException here instead of the missing-ID error.
      return new DoorchannelActivityMainBinding((LinearLayout) rootView, btnCommit, ivAllCheck,
          llAllCheck, recyclerView, refreshLayout, tvAllCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
