/*
 * Removes a selected channel when its name or edit icon is tapped, leaving the position check and
 * the refresh to ChannelMenuEditAdapter.removeSelectedItem.
 */
package com.syvofen.tenet.module.menu.adapter;

import android.view.View;

public class SelectedItemClickListener implements View.OnClickListener {

    private final ChannelMenuEditAdapter adapter;
    private final ChannelMenuEditAdapter.SelectedChannelHolder holder;
    
    public SelectedItemClickListener(ChannelMenuEditAdapter adapter, ChannelMenuEditAdapter.SelectedChannelHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.removeSelectedItem(holder);
    }
}
