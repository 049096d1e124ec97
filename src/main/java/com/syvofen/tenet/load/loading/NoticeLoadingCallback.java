/*
 * Reuses the same notice layout as NoticeEmptyCallback but writes a loading message into
 * message_text. The two callbacks differ only in that text, and both answer true to the
 * reload-intercept hook.
 */
package com.syvofen.tenet.load.loading;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syvofen.tenet.R;
import com.meltevel.community.common.loading.callback.Callback;

/**
 * 公告 加载页面
 *
 */
public class NoticeLoadingCallback extends Callback {
    @Override
    public void onViewInflated(Context context, View view) {
        super.onViewInflated(context, view);
        TextView mTvMsg = view.findViewById(R.id.message_text);
        mTvMsg.setText("正在加载中...");
    }

    @Override public int getLayoutId() {
        return R.layout.data_notice_empty_view;
    }

    @Override
    public boolean onInterceptReload(Context context, View view) {
        return true;
    }
}
