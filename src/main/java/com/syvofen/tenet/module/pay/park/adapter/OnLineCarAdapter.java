/*
 * Binds each Car to an item_list_online_car row showing plate, amount due and parking-lot name,
 * and passes taps on the pay button to the host's item-child click listener. A row whose lot name
 * is blank is drawn on the divider colour with its pay button disabled; any other row gets a white
 * background and an enabled pay button.
 */
package com.syvofen.tenet.module.pay.park.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.car.Car;

import app.util.Logger;
import app.util.TimeTextUtil;

import java.util.List;

/**
 * 车列表
 */
public class OnLineCarAdapter extends BaseQuickAdapter<Car, BaseViewHolder> {
    public Context context;

    public OnLineCarAdapter(@Nullable List<Car> data, Context context) {
        super(R.layout.item_list_online_car, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Car item) {
        Logger.log(TAG, item.toString());
        helper.setText(R.id.car_number, item.carNumber);
        // 未绑定停车场
        if (TimeTextUtil.isBlankText(item.punitName)) {
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_horizontal_line));
            helper.itemView.findViewById(R.id.pay_view).setEnabled(false);
        } else if ((!TimeTextUtil.isBlankText(item.punitName))) {
            // Rows are recycled, so a row last drawn greyed for an unbound car must have its
            // enabled state and white background put back here.
            helper.itemView.findViewById(R.id.pay_view).setEnabled(true);
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        helper.itemView.findViewById(R.id.park_payMoney).setEnabled(true);
        helper.setText(R.id.park_payMoney, "￥" + item.payMoney);
        helper.setText(R.id.park_place, item.punitName);
        // Only pay_view clicks are routed to the OnItemChildClickListener set by the host
        // fragment, which opens the fee page for this position.
        helper.addOnClickListener(R.id.pay_view);
    }

    @Override
    public void setNewData(List<Car> data) {
        super.setNewData(data);
    }

}
