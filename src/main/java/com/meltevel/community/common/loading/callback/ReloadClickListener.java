/*
 * Forwards a click on a callback's view to its reload listener, unless the callback intercepts the
 * reload.
 */
package com.meltevel.community.common.loading.callback;

import android.view.View;

public class ReloadClickListener implements View.OnClickListener {

    public final Callback callback;

    public ReloadClickListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The intercept hook receives the callback's stored context and view, not the clicked
        // view.
        if (callback.onInterceptReload(Callback.getContext(callback), Callback.getView(callback))) {
            return;
        }
        if (Callback.getReloadListener(callback) != null) {
            Callback.getReloadListener(callback).onReload(v);
        }
    }
}
