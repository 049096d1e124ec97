/*
 * Collects the views of torlelix3_activity_main into one immutable object: a charge card, a house
 * banner, container layouts, a scroll view, tabs, a tip layout, a refresh layout and a ViewPager2.
 * inflate builds the tree from the layout resource and delegates to bind. bind checks all nine
 * children in turn and throws on the first absent one, so a returned binding never holds a null
 * view. The library view types, such as BannerViewPager, TipLayout and SmartRefreshLayout, must
 * match the tags in the layout, or the casts in bind fail.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syvofen.tenet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meltevel.widget.tip.TipLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Binding for torlelix3_activity_main: a LinearLayout root and nine required children, ranging from
 * the banner and tabs to the pager and refresh layout.
 */
public final class Torlelix3ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot hands back this same reference.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView chargeCard;

  @NonNull
  public final BannerViewPager houseBannerView;

  @NonNull
  public final FrameLayout houseContainerLayout;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TipLayout tipLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the given views as they are; presence is checked in bind, not here.
   */
  public Torlelix3ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull CardView chargeCard,
      @NonNull BannerViewPager houseBannerView, @NonNull FrameLayout houseContainerLayout,
      @NonNull LinearLayout llContainer, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull TabLayout tabLayout,
      @NonNull TipLayout tipLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.chargeCard = chargeCard;
    this.houseBannerView = houseBannerView;
    this.houseContainerLayout = houseContainerLayout;
    this.llContainer = llContainer;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.tipLayout = tipLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Torlelix3ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Torlelix3ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false keeps the parent's layout parameters without
    // attaching. Attachment then depends on attachToParent, which needs a non-null parent when
    // true.
    View root = inflater.inflate(R.layout.torlelix3_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Torlelix3ActivityMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The labeled block lets each failed lookup leave early while id keeps the failing resource.
      // For example, if charge_card and house_banner_view are found but house_container_layout is
      // not, the message names house_container_layout and the six later lookups never run.
      id = R.id.charge_card;
      CardView chargeCard = (CardView) rootView.findViewById(id);
      if (chargeCard == null) {
        break missingId;
      }

      id = R.id.house_banner_view;
      // findViewById returns a View, and this cast requires the layout to declare the id on a
      // BannerViewPager. A different type raises ClassCastException rather than the missing-view
      // exception.
      BannerViewPager houseBannerView = (BannerViewPager) rootView.findViewById(id);
      if (houseBannerView == null) {
        break missingId;
      }

      id = R.id.house_container_layout;
      FrameLayout houseContainerLayout = (FrameLayout) rootView.findViewById(id);
      if (houseContainerLayout == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      TipLayout tipLayout = (TipLayout) rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout, matching the type of the
      // rootView field.
      return new Torlelix3ActivityMainBinding((LinearLayout) rootView, chargeCard, houseBannerView,
          houseContainerLayout, llContainer, refreshLayout, scrollView, tabLayout, tipLayout,
          viewPager);
    }
    // Reached only after a break has left the block, since success returns from inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
