/*
 * Connects the close view in a WebViewExActivity layout to its onViewClicked handler through a
 * debouncing click listener, which ignores rapid repeated taps. The constructor runs on the UI
 * thread with the inflated source view. unbind releases the listener and references and may be
 * called only once.
 */
package com.syvofen.tenet.module.web.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public
class WebViewExActivity_ViewBinding implements Unbinder {
    public WebViewExActivity target;

    public View                 viewClose;

    @UiThread
    public
    WebViewExActivity_ViewBinding(final WebViewExActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the close view is absent, naming the bound method in its
        // message.
        view = Utils.findRequiredView(source,
                R.id.close,
                "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public
            void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public
    void unbind() {
        // A second unbind throws rather than silently doing nothing.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        target = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
