/*
 * Renders each BuildingBean as one row of the given layout, writing its building name into
 * id_name_tv. The activity passes in its buildings list, so refilling that list and notifying the
 * adapter updates the rows.
 */
package com.syvofen.tenet.module.house;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.BuildingBean;

import java.util.List;

/*
*
* 选择楼宇
*
* */
public class MyHouseChoiceBuildingAdapter extends BaseQuickAdapter<BuildingBean, BaseViewHolder> {

    public MyHouseChoiceBuildingAdapter(int layoutResId, List<BuildingBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BuildingBean item) {
        helper.setText(R.id.id_name_tv, item.getBuName());
    }
}
