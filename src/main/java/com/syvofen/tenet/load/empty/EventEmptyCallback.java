/*
 * Reuses EmptyCallback's layout and, after the base inflation step, replaces the message_text
 * view's text with an events message. That layout needs a message_text TextView.
 */
package com.syvofen.tenet.load.empty;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syvofen.tenet.R;
import com.syvofen.tenet.load.EmptyCallback;

/**
 * 活动无数据
 */

public class EventEmptyCallback extends EmptyCallback {

    @Override
    public void onViewInflated(Context context, View view) {
        super.onViewInflated(context, view);
        TextView mTvMsg = view.findViewById(R.id.message_text);
        mTvMsg.setText("一大波活动正在路上");
    }
}
