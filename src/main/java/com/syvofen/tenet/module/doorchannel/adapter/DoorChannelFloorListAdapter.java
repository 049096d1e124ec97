/*
 * Shows each door channel's name with a floor button in the floor-list row layout. Taps on that
 * button reach whatever item-child click listener the adapter's owner sets.
 */
package com.syvofen.tenet.module.doorchannel.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.doorchannel.DoorChannel;

import app.util2.ViewUtils;

import java.util.List;

public class DoorChannelFloorListAdapter extends BaseQuickAdapter<DoorChannel, BaseViewHolder> {

    public DoorChannelFloorListAdapter(@Nullable List<DoorChannel> data) {
        super(data);
        mLayoutResId = R.layout.doorchannel_item_floor_list;
    }

    @Override
    public void convert(BaseViewHolder helper, DoorChannel item) {
        helper.setText(R.id.tvTitle, item.getDcName());
        ViewUtils.applyClickEffect(helper.getView(R.id.btnFloor));
        // Without this registration, button taps reach no item-child click listener.
        helper.addOnClickListener(R.id.btnFloor);
    }
}
