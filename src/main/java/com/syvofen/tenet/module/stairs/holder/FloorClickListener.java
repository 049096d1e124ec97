/*
 * Forwards a tap on a floor button to the callback's onFloorClick, passing the owning holder's
 * unit; a null callback makes the tap do nothing.
 */
package com.syvofen.tenet.module.stairs.holder;

import android.view.View;

import app.shared.core.module.stairs.callback.StairsCallback;

public class FloorClickListener implements View.OnClickListener{

    private final MyRecycleViewHolderFive holder;
    private final StairsCallback listener;

    public FloorClickListener(MyRecycleViewHolderFive holder, StairsCallback mListener){
        this.holder = holder;
        this.listener = mListener;
    }
    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The unit is read when the tap happens, so a recycled holder reports the unit from
            // its latest bind.
            listener.onFloorClick(holder.unit);
        }
    }
}
