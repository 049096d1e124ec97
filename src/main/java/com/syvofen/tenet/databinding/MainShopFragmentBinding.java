/*
 * Binds the main_shop_fragment layout to two typed fields under a LinearLayout root: a
 * SmartRefreshLayout and a browser view of the app's YouzanBrowserEx type. Both inflate overloads
 * end in bind. bind looks up srl_main and then web_view, and throws a NullPointerException naming
 * the first id not found, so an instance always holds both views.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;
import com.syvofen.tenet.view.youzan.YouzanBrowserEx;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MainShopFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout srlMain;

  /**
   * Assigned from the web_view id; a view of another type under that id would make bind throw
   * ClassCastException.
   */
  @NonNull
  public final YouzanBrowserEx webView;

  public MainShopFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout srlMain, @NonNull YouzanBrowserEx webView) {
    this.rootView = rootView;
    this.srlMain = srlMain;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainShopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the addView below, which throws
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.main_shop_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainShopFragmentBinding bind(@NonNull View rootView) {
    // Falls through to report the first view that could not be found.
    int id;
    missingId: {
      // srl_main is looked up first, so if both views are absent the message names srl_main.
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

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new MainShopFragmentBinding((LinearLayout) rootView, srlMain, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
