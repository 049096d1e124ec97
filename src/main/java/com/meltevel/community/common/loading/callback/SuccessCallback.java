/*
 * Success state that wraps an existing content view and toggles its visibility.
 */
package com.meltevel.community.common.loading.callback;

import android.content.Context;
import android.view.View;

/**
 * 访问成功
 */

public class SuccessCallback extends Callback {
    @Override
    public int getLayoutId() {
        // Returning 0 makes getRootView return the constructor's view unchanged whenever that view
        // is non-null.
        return 0;
    }

    public SuccessCallback(View view, Context context, OnReloadListener reloadListener) {
        super(view, context, reloadListener);
    }

    public void show() {
        ensureView().setVisibility(View.VISIBLE);
    }

    public void setContentVisible(boolean visible){
        // INVISIBLE hides the content but keeps its layout space.
        ensureView().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
