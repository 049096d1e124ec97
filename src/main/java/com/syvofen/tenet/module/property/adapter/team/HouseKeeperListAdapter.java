/*
 * Shows a plain list of housekeepers in one fixed row layout, displaying each real name. Taps on a
 * row's container go to the adapter's child-click listener.
 */
package com.syvofen.tenet.module.property.adapter.team;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.HouseKeeper;

import java.util.List;

public class HouseKeeperListAdapter extends BaseQuickAdapter<HouseKeeper, BaseViewHolder> {

    public HouseKeeperListAdapter(@Nullable List<HouseKeeper> data) {
        super(R.layout.property_house_keep_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HouseKeeper item) {
        helper.setText(R.id.title_text, item.getRealName());
        helper.addOnClickListener(R.id.container);
    }

}
