/*
 * Inherits EmptyCallback's layout and reload answer. Once the base class has inflated the view, it
 * sets message_text to a fixed message for nearby services.
 */
package com.syvofen.tenet.load.empty;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syvofen.tenet.R;
import com.syvofen.tenet.load.EmptyCallback;

/**
 * 周边服务无数据
 */

public class LifeEmptyCallback extends EmptyCallback {

    @Override
    public void onViewInflated(Context context, View view) {
        super.onViewInflated(context, view);
        TextView mTvMsg = view.findViewById(R.id.message_text);
        mTvMsg.setText("周边服务迷路了");
    }
}
