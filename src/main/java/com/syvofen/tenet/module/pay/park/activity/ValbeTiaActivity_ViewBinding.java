/*
 * Binds ValbeTiaActivity's WebView and progress bar from the inflated layout;
 * findRequiredViewAsType throws if either id is missing or has the wrong type. unbind nulls both
 * fields and throws IllegalStateException on a second call, because the first call clears target.
 */
package com.syvofen.tenet.module.pay.park.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class ValbeTiaActivity_ViewBinding implements Unbinder {
  public ValbeTiaActivity target;

  @UiThread
  public ValbeTiaActivity_ViewBinding(ValbeTiaActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.my_web_view, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValbeTiaActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mWebView = null;
    target.progressBar = null;
  }
}
