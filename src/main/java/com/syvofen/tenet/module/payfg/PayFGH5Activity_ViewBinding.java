/*
 * Binds PayFGH5Activity's WebView and progress bar from the given root view and clears them on
 * unbind.
 */
package com.syvofen.tenet.module.payfg;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class PayFGH5Activity_ViewBinding implements Unbinder {
  public PayFGH5Activity target;

  @UiThread
  public PayFGH5Activity_ViewBinding(PayFGH5Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, so a
    // broken layout fails here rather than later.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.my_web_view, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFGH5Activity target = this.target;
    // A second unbind throws, because the target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progressBar = null;
  }
}
