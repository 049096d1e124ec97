/*
 * Binds the web_view_content layout, a LinearLayout root that contains a WebView. inflate creates
 * the tree and calls bind, which finds the WebView by id or throws a NullPointerException naming
 * that id. On success the binding keeps the WebView and the root, and the root is exposed as both
 * rootView and container.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class WebViewContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  /**
   * Not a separate view: bind passes the root cast to LinearLayout here, so this field always
   * equals rootView.
   */
  @NonNull
  public final LinearLayout container;

  public WebViewContentBinding(@NonNull LinearLayout rootView, @NonNull WebView webView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.webView = webView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    // id is set before the lookup, so the exception below can name the view that was absent.
    missingId: {
      id = R.id.webView;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      return new WebViewContentBinding((LinearLayout) rootView, webView, container);
    }
    // Reached only through the break, with id still set to R.id.webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
