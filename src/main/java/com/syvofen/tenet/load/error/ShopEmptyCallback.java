/*
 * Although it sits in the error package, it supplies an empty-state layout. It extends Callback
 * directly and answers true to the reload-intercept hook.
 */
package com.syvofen.tenet.load.error;

import android.content.Context;
import android.view.View;

import com.syvofen.tenet.R;
import com.meltevel.community.common.loading.callback.Callback;

/**
 * 商城空页面
 */
public class ShopEmptyCallback extends Callback {

    @Override
    public int getLayoutId() {
        return R.layout.shop_view_empty;
    }
    @Override
    public boolean onInterceptReload(Context context, View view) {
        return true;
    }
}
