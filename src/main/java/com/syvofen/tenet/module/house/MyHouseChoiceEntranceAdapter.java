/*
 * Draws each Entrance row by writing its getBueName() text into id_name_tv of the layout given to
 * the constructor; the rows come from the list passed there, which the activity refills in place.
 */
package com.syvofen.tenet.module.house;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.house.Entrance;

import java.util.List;

public class MyHouseChoiceEntranceAdapter extends BaseQuickAdapter<Entrance, BaseViewHolder> {

    public MyHouseChoiceEntranceAdapter(int layoutResId, List<Entrance> data) {
        super(layoutResId, data);

    }

    @Override
    public void convert(BaseViewHolder helper, Entrance item) {
        helper.setText(R.id.id_name_tv,  item.getBueName());
    }
}
