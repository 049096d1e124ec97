/*
 * Callback that shows a fixed loading layout and answers true to the reload-intercept hook, unlike
 * ErrorCallback, which keeps the base behaviour.
 */
package com.syvofen.tenet.load;

import android.content.Context;
import android.view.View;

import com.syvofen.tenet.R;
import com.meltevel.community.common.loading.callback.Callback;

/**
 * 加载进度条 页面
 *
 */
public class LoadingCallback extends Callback {

    @Override public int getLayoutId() {
        return R.layout.data_loading_view;
    }

    @Override public boolean onInterceptReload(Context context, View view) {
        return true;
    }
}
