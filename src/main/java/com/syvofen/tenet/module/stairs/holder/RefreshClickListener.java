/*
 * Turns a tap on the refresh view into a call to the callback's onRefresh with no arguments; a
 * null callback makes the tap do nothing.
 */
package com.syvofen.tenet.module.stairs.holder;

import android.view.View;

import app.shared.core.module.stairs.callback.StairsCallback;

public class RefreshClickListener implements View.OnClickListener{

    private final MyRecycleViewHolderTwo holder;
    private final StairsCallback listener;

    public RefreshClickListener(MyRecycleViewHolderTwo holder, StairsCallback mListener){
        this.holder = holder;
        this.listener = mListener;
    }
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onRefresh();
        }
    }
}
