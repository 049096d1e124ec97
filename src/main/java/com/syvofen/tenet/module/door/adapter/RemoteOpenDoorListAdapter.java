/*
 * Shows each authorised door as a row with a key icon, the door name and a label. Taps on the row
 * container are reported through the adapter's item-child click listener rather than a whole-item
 * click.
 */
package com.syvofen.tenet.module.door.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.door.AuthDoor;

import java.util.List;

public class RemoteOpenDoorListAdapter extends BaseQuickAdapter<AuthDoor, BaseViewHolder> {

    public RemoteOpenDoorListAdapter(@Nullable List<AuthDoor> data) {
        super(R.layout.remote_open_door_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AuthDoor item) {
        // Common-use doors get a distinct key icon so they stand out from the rest of the list.
        if (item.isCommonUse()) {
            helper.setImageResource(R.id.image, R.mipmap.house_key_common_use);
        } else {
            helper.setImageResource(R.id.image, R.mipmap.house_key);
        }
        helper.setText(R.id.name_text, item.getDname());
        helper.setText(R.id.label_text, item.getDcName());
        helper.addOnClickListener(R.id.container_layout);
    }
}
