/*
 * Gives typed access to the views of the property_life_activity layout: the banner pager, the menu
 * list and the refresh container. Both inflate overloads inflate the layout and pass its root to
 * bind, which finds each child by id and builds the holder. bind can also be called on a hierarchy
 * that already exists. A missing child makes bind throw rather than return a holder with null
 * fields.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * 物业生活：顶部轮播图和服务菜单，外层可刷新
 */
public final class PropertyLifeActivityBinding implements ViewBinding {
  /**
   * This is the same object that getRoot returns; bind fills it by casting the view it is given.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public PropertyLifeActivityBinding(@NonNull LinearLayout rootView, @NonNull BannerViewPager bannerView, @NonNull RecyclerView menuRecyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.menuRecyclerView = menuRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyLifeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyLifeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand makes the result the
    // layout root itself rather than the parent, while the parent still supplies layout params.
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.property_life_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyLifeActivityBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that a failed lookup names the right view in the exception.
    int id;
    missingId: {
      id = R.id.life_banner_view;
      BannerViewPager bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.menu_recycler;
      RecyclerView menuRecyclerView = rootView.findViewById(id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PropertyLifeActivityBinding((LinearLayout) rootView, bannerView, menuRecyclerView, refreshLayout);
    }
    // This line is reached only through a break, so id holds the first id that failed, for example
    // R.id.menu_recycler when the banner was found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
