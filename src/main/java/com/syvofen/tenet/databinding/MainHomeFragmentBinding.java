/*
 * Holds typed references to the views of the main_home_fragment layout, whose top view is a
 * RelativeLayout. inflate builds the tree from a LayoutInflater and passes it to bind, or a caller
 * can hand bind a tree that is already inflated. bind resolves 23 ids in a fixed order, and on the
 * first one not found it throws a NullPointerException that carries that id's resource name. When
 * every id is found, the views go to the constructor, which stores each one in a final field that
 * getRoot and callers read afterwards.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meltevel.widget.marquee.NoticeMarqueeView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Implements ViewBinding, so getRoot gives generic code the top view. The three BannerViewPager
 * fields are each bound to a separate id.
 */
public final class MainHomeFragmentBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout. A layout with a different top view type throws
   * ClassCastException only after every lookup has passed.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView currentPunit;

  @NonNull
  public final ImageView currentPunitLocationImage;

  @NonNull
  public final ImageView currentPunitMoreImage;

  @NonNull
  public final BannerViewPager eventBannerView;

  @NonNull
  public final FrameLayout eventContainerLayout;

  @NonNull
  public final FrameLayout eventLayout;

  @NonNull
  public final TextView eventMore;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final BannerViewPager mainBannerView;

  @NonNull
  public final RecyclerView menuRecycler;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final FrameLayout noticeContainerLayout;

  @NonNull
  public final NoticeMarqueeView noticeMarquee;

  @NonNull
  public final TextView noticeMore;

  @NonNull
  public final ImageView passCodeImage;

  @NonNull
  public final BannerViewPager propertyBannerView;

  @NonNull
  public final CardView recommendCard;

  @NonNull
  public final FrameLayout recommendContainerLayout;

  @NonNull
  public final TextView recommendMore;

  @NonNull
  public final RecyclerView recommendRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout switchPunitLayout;

  /**
   * Assigns each argument unchanged and checks nothing. bind is the path that ensures none of the
   * arguments is null.
   */
  public MainHomeFragmentBinding(@NonNull RelativeLayout root, @NonNull TextView currentPunit,
      @NonNull ImageView currentPunitLocationImage, @NonNull ImageView currentPunitMoreImage,
      @NonNull BannerViewPager eventBannerView, @NonNull FrameLayout eventContainerLayout,
      @NonNull FrameLayout eventLayout, @NonNull TextView eventMore,
      @NonNull LinearLayout headerLayout, @NonNull BannerViewPager mainBannerView,
      @NonNull RecyclerView menuRecycler, @NonNull ImageView messageImage,
      @NonNull FrameLayout noticeContainerLayout, @NonNull NoticeMarqueeView noticeMarquee,
      @NonNull TextView noticeMore, @NonNull ImageView passCodeImage,
      @NonNull BannerViewPager propertyBannerView, @NonNull CardView recommendCard,
      @NonNull FrameLayout recommendContainerLayout, @NonNull TextView recommendMore,
      @NonNull RecyclerView recommendRecycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout switchPunitLayout) {
    this.root = root;
    this.currentPunit = currentPunit;
    this.currentPunitLocationImage = currentPunitLocationImage;
    this.currentPunitMoreImage = currentPunitMoreImage;
    this.eventBannerView = eventBannerView;
    this.eventContainerLayout = eventContainerLayout;
    this.eventLayout = eventLayout;
    this.eventMore = eventMore;
    this.headerLayout = headerLayout;
    this.mainBannerView = mainBannerView;
    this.menuRecycler = menuRecycler;
    this.messageImage = messageImage;
    this.noticeContainerLayout = noticeContainerLayout;
    this.noticeMarquee = noticeMarquee;
    this.noticeMore = noticeMore;
    this.passCodeImage = passCodeImage;
    this.propertyBannerView = propertyBannerView;
    this.recommendCard = recommendCard;
    this.recommendContainerLayout = recommendContainerLayout;
    this.recommendMore = recommendMore;
    this.recommendRecycler = recommendRecycler;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.switchPunitLayout = switchPunitLayout;
  }

  /**
   * Returns the top view already typed as RelativeLayout rather than plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the top view gets no container layout
   * params.
   */
  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends its layout params, and inflate keeps
    // returning the layout's own top view. The explicit addView below does the attaching, and it
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view may already be in parent, so a failed lookup throws while that view
    // stays attached.
    return bind(root);
  }

  /**
   * Looks ids up with findViewById on rootView, which matches rootView itself or any descendant,
   * so nesting depth does not matter.
   */
  @NonNull
  public static MainHomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every lookup sets id before searching, and a null result breaks out of this block. The code
    // after the block therefore always knows which id failed. Order matters for the message: if
    // both menu_recycler and notice_more are missing, the report names menu_recycler because it is
    // checked first.
    missingId: {
      id = R.id.current_punit;
      // The generic findViewById casts to the declared type, so a view with this id but the wrong
      // class throws ClassCastException here instead of reaching the missing-id report.
      TextView currentPunit = rootView.findViewById(id);
      if (currentPunit == null) {
        break missingId;
      }

      id = R.id.current_punit_location_image;
      ImageView currentPunitLocationImage = rootView.findViewById(id);
      if (currentPunitLocationImage == null) {
        break missingId;
      }

      id = R.id.current_punit_more_image;
      ImageView currentPunitMoreImage = rootView.findViewById(id);
      if (currentPunitMoreImage == null) {
        break missingId;
      }

      id = R.id.event_banner_view;
      BannerViewPager eventBannerView = rootView.findViewById(id);
      if (eventBannerView == null) {
        break missingId;
      }

      id = R.id.event_container_layout;
      FrameLayout eventContainerLayout = rootView.findViewById(id);
      if (eventContainerLayout == null) {
        break missingId;
      }

      id = R.id.event_layout;
      FrameLayout eventLayout = rootView.findViewById(id);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.event_more;
      TextView eventMore = rootView.findViewById(id);
      if (eventMore == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.main_banner_view;
      BannerViewPager mainBannerView = rootView.findViewById(id);
      if (mainBannerView == null) {
        break missingId;
      }

      id = R.id.menu_recycler;
      RecyclerView menuRecycler = rootView.findViewById(id);
      if (menuRecycler == null) {
        break missingId;
      }

      id = R.id.message_image;
      ImageView messageImage = rootView.findViewById(id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.notice_container_layout;
      FrameLayout noticeContainerLayout = rootView.findViewById(id);
      if (noticeContainerLayout == null) {
        break missingId;
      }

      id = R.id.notice_marquee;
      NoticeMarqueeView noticeMarquee = rootView.findViewById(id);
      if (noticeMarquee == null) {
        break missingId;
      }

      id = R.id.notice_more;
      TextView noticeMore = rootView.findViewById(id);
      if (noticeMore == null) {
        break missingId;
      }

      id = R.id.pass_code_image;
      ImageView passCodeImage = rootView.findViewById(id);
      if (passCodeImage == null) {
        break missingId;
      }

      id = R.id.property_banner_view;
      BannerViewPager propertyBannerView = rootView.findViewById(id);
      if (propertyBannerView == null) {
        break missingId;
      }

      id = R.id.recommend_card;
      CardView recommendCard = rootView.findViewById(id);
      if (recommendCard == null) {
        break missingId;
      }

      id = R.id.recommend_container_layout;
      FrameLayout recommendContainerLayout = rootView.findViewById(id);
      if (recommendContainerLayout == null) {
        break missingId;
      }

      id = R.id.recommend_more;
      TextView recommendMore = rootView.findViewById(id);
      if (recommendMore == null) {
        break missingId;
      }

      id = R.id.recommend_recycler;
      RecyclerView recommendRecycler = rootView.findViewById(id);
      if (recommendRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switchPunitLayout;
      LinearLayout switchPunitLayout = rootView.findViewById(id);
      if (switchPunitLayout == null) {
        break missingId;
      }

      // Only reached when all 23 views were found. This is also the only place rootView is cast.
      return new MainHomeFragmentBinding((RelativeLayout) rootView, currentPunit,
          currentPunitLocationImage, currentPunitMoreImage, eventBannerView,
          eventContainerLayout, eventLayout, eventMore, headerLayout, mainBannerView, menuRecycler,
          messageImage, noticeContainerLayout, noticeMarquee, noticeMore, passCodeImage,
          propertyBannerView, recommendCard, recommendContainerLayout, recommendMore,
          recommendRecycler, refreshLayout, scrollView, switchPunitLayout);
    }
    // getResourceName gives the package:type/entry form of the failed id, so a missing
    // recommend_more is reported as a name ending in id/recommend_more.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the non-null promise on every field, since no binding with a null view is
    // ever built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
