/*
 * Keeps EmptyCallback's layout and reload answer. After the base inflation step, it fills
 * message_text with a fixed message saying there is no recommended content.
 */
package com.syvofen.tenet.load.empty;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syvofen.tenet.R;
import com.syvofen.tenet.load.EmptyCallback;

/**
 * 推荐无数据
 */

public class RecommendEmptyCallback extends EmptyCallback {

    @Override
    public void onViewInflated(Context context, View view) {
        super.onViewInflated(context, view);
        TextView mTvMsg = view.findViewById(R.id.message_text);
        mTvMsg.setText("推荐内容空空如也");
    }
}
