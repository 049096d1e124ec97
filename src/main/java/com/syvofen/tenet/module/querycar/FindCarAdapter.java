/*
 * Shows one PlateLot per row: the plate text, and a parking place built from placeName, an
 * optional area and name.
 */
package com.syvofen.tenet.module.querycar;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.PlateLot;

import app.util.TimeTextUtil;

import java.util.List;

/**
 * 寻车结果：每个车位一行，显示车牌和泊车位置；点击行内容器开始蓝牙导航
 */
public class FindCarAdapter extends BaseQuickAdapter<PlateLot, BaseViewHolder> {
    public Context context;

    public FindCarAdapter(int layoutResId, @Nullable List<PlateLot> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, PlateLot item) {
        helper.setText(R.id.plateNum, item.getPlate());
        // Without an area the place shows floor and number only, as on the navigation screen.
        if (TimeTextUtil.isBlankText(item.area)) {
            // placeName "B2" and name "15" give "B2层15号"; with area "A" the other branch gives
            // "B2层A区15号".
            helper.setText(R.id.park_place, item.placeName + "层" + item.name + "号");
        } else {
            helper.setText(R.id.park_place, item.placeName + "层" + item.area + "区" + item.name + "号");
        }
        // Clicks on item_container go to the activity's item-child click listener.
        helper.addOnClickListener(R.id.item_container);
    }
}
