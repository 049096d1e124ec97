/*
 * Handles a tap on an item in the other-channels section by turning the holder's adapter position
 * into an otherMenus index and adding that menu to the selected list through the adapter.
 */
package com.syvofen.tenet.module.menu.adapter;

import android.view.View;

import com.syvofen.tenet.bean.menu.ChannelMenu;

public class OtherItemClickListener implements View.OnClickListener {
    private final ChannelMenuEditAdapter adapter;
    private final ChannelMenuEditAdapter.OtherChannelHolder holder;

    public OtherItemClickListener(ChannelMenuEditAdapter adapter, ChannelMenuEditAdapter.OtherChannelHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Only channels that are not selected yet get added
        int adapterPosition = holder.getAdapterPosition() - adapter.getSelectedMenus().size() - 2;
        // Indices out of range are ignored, e.g. a holder that is no longer bound reports position
        // -1.
        if (adapterPosition < 0 || adapterPosition > adapter.getOtherMenus().size() - 1) {
            return;
        }
        ChannelMenu clickedItem = adapter.getOtherMenus().get(adapterPosition);
        if (adapter.getSelectedMenus().contains(clickedItem)) {
            return;
        }
        // Passing false refreshes the list at once instead of after the 360 ms delay.
        adapter.addToSelected(holder, false);
    }
}
