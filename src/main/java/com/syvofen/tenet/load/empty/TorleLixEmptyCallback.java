/*
 * Built directly on Callback, so it ignores emptyLayoutResId. It inflates its own charges layout,
 * writes a fixed no-charge-information message into message_text and answers true to the
 * reload-intercept hook.
 */
package com.syvofen.tenet.load.empty;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syvofen.tenet.R;
import com.meltevel.community.common.loading.callback.Callback;

/**
 * 缴费没有信息 空页面
 *
 */
public class TorleLixEmptyCallback extends Callback {
    @Override
    public void onViewInflated(Context context, View view) {
        super.onViewInflated(context, view);
        TextView mTvMsg = view.findViewById(R.id.message_text);
        mTvMsg.setText("暂无缴费信息");
    }

    @Override public int getLayoutId() {
        return R.layout.data_torlelix_empty_view;
    }

    @Override
    public boolean onInterceptReload(Context context, View view) {
        return true;
    }
}
