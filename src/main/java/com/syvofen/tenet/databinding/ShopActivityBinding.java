/*
 * Holds typed references to the shop_activity layout: an ImageView, four TextViews, a
 * RelativeLayout and a LinearLayout, a SmartRefreshLayout, and a YouzanBrowserEx. inflate creates
 * the hierarchy and passes its root to bind. bind resolves nine ids beneath the root in a fixed
 * order. It either returns a holder whose final fields all point at views in that tree, or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;
import com.syvofen.tenet.view.youzan.YouzanBrowserEx;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ShopActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView civ;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView ctv;

  @NonNull
  public final TextView leftBt;

  @NonNull
  public final RelativeLayout publicTitleBar;

  @NonNull
  public final LinearLayout publicTitleLayout;

  @NonNull
  public final TextView rightBt;

  @NonNull
  public final SmartRefreshLayout srlMain;

  /**
   * Typed as YouzanBrowserEx, so the layout element with id web_view must be that class or a
   * subclass. Otherwise the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final YouzanBrowserEx webView;

  public ShopActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView civ,
      @NonNull TextView close, @NonNull TextView ctv, @NonNull TextView leftBt,
      @NonNull RelativeLayout publicTitleBar, @NonNull LinearLayout publicTitleLayout,
      @NonNull TextView rightBt, @NonNull SmartRefreshLayout srlMain,
      @NonNull YouzanBrowserEx webView) {
    this.rootView = rootView;
    this.civ = civ;
    this.close = close;
    this.ctv = ctv;
    this.leftBt = leftBt;
    this.publicTitleBar = publicTitleBar;
    this.publicTitleLayout = publicTitleLayout;
    this.rightBt = rightBt;
    this.srlMain = srlMain;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater so that it returns the layout root, not parent. Attaching
    // is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.shop_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. When several ids are missing, only the first one reached
    // is reported, checking civ before close and so on.
    missingId: {
      id = R.id.civ;
      ImageView civ = rootView.findViewById(id);
      if (civ == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ctv;
      TextView ctv = rootView.findViewById(id);
      if (ctv == null) {
        break missingId;
      }

      id = R.id.left_bt;
      TextView leftBt = rootView.findViewById(id);
      if (leftBt == null) {
        break missingId;
      }

      id = R.id.public_title_bar;
      RelativeLayout publicTitleBar = rootView.findViewById(id);
      if (publicTitleBar == null) {
        break missingId;
      }

      // The id must match the layout's spelling exactly, here camelCase publicTitleLayout beside
      // snake_case ids such as public_title_bar.
      id = R.id.publicTitleLayout;
      LinearLayout publicTitleLayout = rootView.findViewById(id);
      if (publicTitleLayout == null) {
        break missingId;
      }

      id = R.id.right_bt;
      TextView rightBt = rootView.findViewById(id);
      if (rightBt == null) {
        break missingId;
      }

      id = R.id.srl_main;
      SmartRefreshLayout srlMain = rootView.findViewById(id);
      if (srlMain == null) {
        break missingId;
      }

      id = R.id.web_view;
      YouzanBrowserEx webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The root cast needs a LinearLayout root
      // element.
      return new ShopActivityBinding((LinearLayout) rootView, civ, close, ctv, leftBt,
          publicTitleBar, publicTitleLayout, rightBt, srlMain, webView);
    }
    // getResourceName yields a package:type/entry string. For example, a missing web_view gives a
    // message ending in id/web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
