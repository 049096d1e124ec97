/*
 * Inherits the shared empty layout. After inflation it sets message_text to a fixed line saying no
 * common-use door has been set, so only the text differs from EmptyCallback.
 */
package com.syvofen.tenet.load.empty;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syvofen.tenet.R;
import com.syvofen.tenet.load.EmptyCallback;

/**
 * 远程开门常用门禁无数据
 */

public class RemoteOpenDoorCommonUseEmptyCallback extends EmptyCallback {

    @Override
    public void onViewInflated(Context context, View view) {
        super.onViewInflated(context, view);
        TextView mTvMsg = view.findViewById(R.id.message_text);
        mTvMsg.setText("暂未设置常用门禁");
    }
}
