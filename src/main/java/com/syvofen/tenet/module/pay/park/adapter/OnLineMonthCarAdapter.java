/*
 * Binds each Car to an item_list_online_car_mon row for monthly parking. Two fields are checked
 * independently. A blank lot name hides the detail panel and disables the pay button. A present
 * punitId shows the pay button, labels the lot and shows the expiry date in place of the amount.
 * An absent punitId hides the pay button and shows a fixed label instead.
 */
package com.syvofen.tenet.module.pay.park.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.car.Car;

import app.util.TimeTextUtil;

import java.util.List;

/**
 * 车列表
 */
public class OnLineMonthCarAdapter extends BaseQuickAdapter<Car, BaseViewHolder> {
    public Context context;

    public OnLineMonthCarAdapter(@Nullable List<Car> data, Context context) {
        super(R.layout.item_list_online_car_mon, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Car item) {
        helper.setText(R.id.car_number, item.carNumber);
        // This is only the starting text. The expiry date replaces it when punitId is non-empty,
        // so rows without a park id keep the plate number here.
        helper.setText(R.id.park_payMoney, item.carNumber);
        // 未绑定停车场
        if (TimeTextUtil.isBlankText(item.punitName)) { //如果停车场名称为空
            helper.itemView.findViewById(R.id.pay_view).setEnabled(false);
            helper.itemView.findViewById(R.id.item_list_online_relative).setVisibility(View.GONE);
        } else if ((!TimeTextUtil.isBlankText(item.punitName))) {  //停车场名称不为空
            // Recycled rows may have had the panel hidden for a previous car, so it is made
            // visible again.
            helper.itemView.findViewById(R.id.item_list_online_relative).setVisibility(View.VISIBLE);
            helper.itemView.findViewById(R.id.pay_view).setEnabled(true);
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        // This check uses punitId, not punitName, so a row can have a lot name yet no pay button,
        // or the reverse.
        if (item.punitId != null && (!item.punitId.isEmpty())) { //园区编号不为空
            helper.setVisible(R.id.pay_view, true);
            helper.setText(R.id.park_place, mContext.getString(R.string.text_parking_name) + item.punitName);
            helper.addOnClickListener(R.id.pay_view); //如果园区编号不为空的话，则可以点击续费
            // endDate is shown through TimeTextUtil.formatDateOnly after a validity prefix.
            helper.setText(R.id.park_payMoney, "有效期至：" + TimeTextUtil.formatDateOnly(item.endDate));
        } else { //园区编号为空
            helper.setVisible(R.id.pay_view, false); //设置续费消失
            helper.setText(R.id.park_place, mContext.getString(R.string.text_parking_name1));
        }

    }

    @Override
    public void setNewData(List<Car> data) {
        super.setNewData(data);
    }
}
