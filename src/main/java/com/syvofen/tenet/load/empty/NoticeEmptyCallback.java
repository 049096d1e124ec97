/*
 * Extends Callback directly rather than EmptyCallback, so changing emptyLayoutResId does not
 * affect it. It uses its own notice layout, sets message_text after inflation and answers true to
 * the reload-intercept hook.
 */
package com.syvofen.tenet.load.empty;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syvofen.tenet.R;
import com.meltevel.community.common.loading.callback.Callback;

/**
 * 公告 空页面
 *
 */
public class NoticeEmptyCallback extends Callback {
    @Override
    public void onViewInflated(Context context, View view) {
        super.onViewInflated(context, view);
        TextView mTvMsg = view.findViewById(R.id.message_text);
        mTvMsg.setText("物业暂未发布公告");
    }

    @Override public int getLayoutId() {
        return R.layout.data_notice_empty_view;
    }

    @Override
    public boolean onInterceptReload(Context context, View view) {
        return true;
    }
}
