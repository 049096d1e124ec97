/*
 * Empty-state callback whose layout comes from a public static field. Reassigning emptyLayoutResId
 * changes the layout for this class and for every subclass that doesn't override getLayoutId.
 */
package com.syvofen.tenet.load;

import android.content.Context;
import android.view.View;

import com.syvofen.tenet.R;
import com.meltevel.community.common.loading.callback.Callback;

/**
 * 空页面
 *
 */
public class EmptyCallback extends Callback {
    /**
     * 空页面的布局文件,可全局设置
     */
    public static int emptyLayoutResId = R.layout.data_empty_view;

    @Override
    public int getLayoutId() {
        return emptyLayoutResId;
    }

    @Override
    public boolean onInterceptReload(Context context, View view) {
        return true;
    }
}
