/*
 * Holds typed references to the views of the main_description_fragment layout, so callers can
 * reach them without repeated lookups. A caller either passes a LayoutInflater to inflate, which
 * builds the view tree and hands it to bind, or passes an already inflated tree straight to bind.
 * bind looks up every required id in a fixed order and builds an instance only when all of them
 * are found. Otherwise it throws an exception naming the first missing id. Each field is final and
 * set once by the constructor, so a binding stays tied to the single tree it was built from.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so that generic code can fetch the top view through getRoot, while the
 * other views are exposed as public final fields.
 */
public final class MainDescriptionFragmentBinding implements ViewBinding {
  /**
   * The top view of the layout, which is the same object that was passed to bind. bind casts it to
   * FrameLayout, so a layout whose top view has another type fails with ClassCastException, and
   * only after every id lookup has succeeded.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout contactPropertyLayout;

  @NonNull
  public final LinearLayout currentPropertyLayout;

  @NonNull
  public final TextView currentPropertyName;

  @NonNull
  public final TextView currentPunit;

  @NonNull
  public final ImageView currentPunitMoreImage;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final CardView honorCard;

  @NonNull
  public final LinearLayout honorContainerLayout;

  @NonNull
  public final TextView honorMore;

  @NonNull
  public final TextView honorNameText;

  @NonNull
  public final RecyclerView honorRecycler;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final BannerViewPager lifeBannerView;

  @NonNull
  public final CardView lifeCard;

  @NonNull
  public final LinearLayout lifeContainerLayout;

  @NonNull
  public final RecyclerView lifeMenuRecycler;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final CardView newsCard;

  @NonNull
  public final FrameLayout newsContainerLayout;

  @NonNull
  public final TextView newsMore;

  @NonNull
  public final RecyclerView newsRecycler;

  @NonNull
  public final CircleImageView punitLogo;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout serviceTeamLayout;

  /**
   * Stores each view exactly as given, with no null checks of its own. The non-null promise on the
   * fields holds because bind passes only views it actually found.
   */
  public MainDescriptionFragmentBinding(@NonNull FrameLayout root,
      @NonNull LinearLayout contactPropertyLayout, @NonNull LinearLayout currentPropertyLayout,
      @NonNull TextView currentPropertyName, @NonNull TextView currentPunit,
      @NonNull ImageView currentPunitMoreImage, @NonNull LinearLayout feedbackLayout,
      @NonNull LinearLayout headerLayout, @NonNull CardView honorCard,
      @NonNull LinearLayout honorContainerLayout, @NonNull TextView honorMore,
      @NonNull TextView honorNameText, @NonNull RecyclerView honorRecycler,
      @NonNull ImageView imageBackground, @NonNull BannerViewPager lifeBannerView,
      @NonNull CardView lifeCard, @NonNull LinearLayout lifeContainerLayout,
      @NonNull RecyclerView lifeMenuRecycler, @NonNull FrameLayout mainContainer,
      @NonNull CardView newsCard, @NonNull FrameLayout newsContainerLayout,
      @NonNull TextView newsMore, @NonNull RecyclerView newsRecycler,
      @NonNull CircleImageView punitLogo, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout serviceTeamLayout) {
    this.root = root;
    this.contactPropertyLayout = contactPropertyLayout;
    this.currentPropertyLayout = currentPropertyLayout;
    this.currentPropertyName = currentPropertyName;
    this.currentPunit = currentPunit;
    this.currentPunitMoreImage = currentPunitMoreImage;
    this.feedbackLayout = feedbackLayout;
    this.headerLayout = headerLayout;
    this.honorCard = honorCard;
    this.honorContainerLayout = honorContainerLayout;
    this.honorMore = honorMore;
    this.honorNameText = honorNameText;
    this.honorRecycler = honorRecycler;
    this.imageBackground = imageBackground;
    this.lifeBannerView = lifeBannerView;
    this.lifeCard = lifeCard;
    this.lifeContainerLayout = lifeContainerLayout;
    this.lifeMenuRecycler = lifeMenuRecycler;
    this.mainContainer = mainContainer;
    this.newsCard = newsCard;
    this.newsContainerLayout = newsContainerLayout;
    this.newsMore = newsMore;
    this.newsRecycler = newsRecycler;
    this.punitLogo = punitLogo;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.serviceTeamLayout = serviceTeamLayout;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the top view gets no layout params from a container.
   */
  @NonNull
  public static MainDescriptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDescriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the parent supply only layout params. Attaching is done
    // separately below so the returned root is the layout's own top view rather than the parent.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.main_description_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id still throws even though the view has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree of this layout. findViewById searches rootView and all of its
   * descendants, so the ids may sit at any depth.
   */
  @NonNull
  public static MainDescriptionFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // still holding the id that failed. Only a run in which every lookup succeeds reaches the
    // return inside the block. Lookups run in the order written, so when several views are missing
    // the earliest one is reported. For example, with both honor_card and news_card absent, the
    // message names honor_card.
    missingId: {
      id = R.id.contact_property_layout;
      // findViewById is generic, so a view found under this id but of a different class fails here
      // with ClassCastException rather than being reported as missing.
      LinearLayout contactPropertyLayout = rootView.findViewById(id);
      if (contactPropertyLayout == null) {
        break missingId;
      }

      id = R.id.current_property_layout;
      LinearLayout currentPropertyLayout = rootView.findViewById(id);
      if (currentPropertyLayout == null) {
        break missingId;
      }

      id = R.id.current_property_name;
      TextView currentPropertyName = rootView.findViewById(id);
      if (currentPropertyName == null) {
        break missingId;
      }

      id = R.id.current_punit;
      TextView currentPunit = rootView.findViewById(id);
      if (currentPunit == null) {
        break missingId;
      }

      id = R.id.current_punit_more_image;
      ImageView currentPunitMoreImage = rootView.findViewById(id);
      if (currentPunitMoreImage == null) {
        break missingId;
      }

      id = R.id.feedback_layout;
      LinearLayout feedbackLayout = rootView.findViewById(id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.honor_card;
      CardView honorCard = rootView.findViewById(id);
      if (honorCard == null) {
        break missingId;
      }

      id = R.id.honor_container_layout;
      LinearLayout honorContainerLayout = rootView.findViewById(id);
      if (honorContainerLayout == null) {
        break missingId;
      }

      id = R.id.honor_more;
      TextView honorMore = rootView.findViewById(id);
      if (honorMore == null) {
        break missingId;
      }

      id = R.id.honor_name_text;
      TextView honorNameText = rootView.findViewById(id);
      if (honorNameText == null) {
        break missingId;
      }

      id = R.id.honor_recycler;
      RecyclerView honorRecycler = rootView.findViewById(id);
      if (honorRecycler == null) {
        break missingId;
      }

      id = R.id.image_background;
      ImageView imageBackground = rootView.findViewById(id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.life_banner_view;
      BannerViewPager lifeBannerView = rootView.findViewById(id);
      if (lifeBannerView == null) {
        break missingId;
      }

      id = R.id.life_card;
      CardView lifeCard = rootView.findViewById(id);
      if (lifeCard == null) {
        break missingId;
      }

      id = R.id.life_container_layout;
      LinearLayout lifeContainerLayout = rootView.findViewById(id);
      if (lifeContainerLayout == null) {
        break missingId;
      }

      id = R.id.life_menu_recycler;
      RecyclerView lifeMenuRecycler = rootView.findViewById(id);
      if (lifeMenuRecycler == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.news_card;
      CardView newsCard = rootView.findViewById(id);
      if (newsCard == null) {
        break missingId;
      }

      id = R.id.news_container_layout;
      FrameLayout newsContainerLayout = rootView.findViewById(id);
      if (newsContainerLayout == null) {
        break missingId;
      }

      id = R.id.news_more;
      TextView newsMore = rootView.findViewById(id);
      if (newsMore == null) {
        break missingId;
      }

      id = R.id.news_recycler;
      RecyclerView newsRecycler = rootView.findViewById(id);
      if (newsRecycler == null) {
        break missingId;
      }

      id = R.id.punit_logo;
      CircleImageView punitLogo = rootView.findViewById(id);
      if (punitLogo == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.service_team_layout;
      LinearLayout serviceTeamLayout = rootView.findViewById(id);
      if (serviceTeamLayout == null) {
        break missingId;
      }

      // Reached only when all 26 lookups found a view. The cast of rootView happens at this point,
      // after the lookups.
      return new MainDescriptionFragmentBinding((FrameLayout) rootView, contactPropertyLayout,
          currentPropertyLayout, currentPropertyName, currentPunit, currentPunitMoreImage,
          feedbackLayout, headerLayout, honorCard, honorContainerLayout, honorMore, honorNameText,
          honorRecycler, imageBackground, lifeBannerView, lifeCard, lifeContainerLayout,
          lifeMenuRecycler, mainContainer, newsCard, newsContainerLayout, newsMore, newsRecycler,
          punitLogo, refreshLayout, scrollView, serviceTeamLayout);
    }
    // Turns the numeric id into its full resource name in package:type/entry form. A layout
    // missing news_more therefore yields a message ending in id/news_more instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, because every field is declared
    // non-null. The exception propagates to whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
