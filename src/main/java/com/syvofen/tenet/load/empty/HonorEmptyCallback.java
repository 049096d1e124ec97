/*
 * Same pattern as the other EmptyCallback subclasses: it inherits the shared empty layout and then
 * overwrites message_text with a fixed short message for this list.
 */
package com.syvofen.tenet.load.empty;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syvofen.tenet.R;
import com.syvofen.tenet.load.EmptyCallback;

public class HonorEmptyCallback extends EmptyCallback {

    @Override
    public void onViewInflated(Context context, View view) {
        super.onViewInflated(context, view);
        TextView mTvMsg = view.findViewById(R.id.message_text);
        mTvMsg.setText("虚位以待");
    }
}
