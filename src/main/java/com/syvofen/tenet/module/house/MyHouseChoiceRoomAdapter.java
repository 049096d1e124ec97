/*
 * Shows each RoomBean as one row of the given layout, filling id_name_tv with getBurName and
 * nothing else.
 */
package com.syvofen.tenet.module.house;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.RoomBean;

import java.util.List;

public class MyHouseChoiceRoomAdapter extends BaseQuickAdapter<RoomBean, BaseViewHolder> {

    public MyHouseChoiceRoomAdapter(int layoutResId, List<RoomBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RoomBean item) {
        helper.setText(R.id.id_name_tv, item.getBurName());

    }
}
