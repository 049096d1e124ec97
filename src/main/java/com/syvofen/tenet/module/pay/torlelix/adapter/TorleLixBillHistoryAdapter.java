/*
 * Binds past bills into the shared item_not_pay_fee row layout. Each row shows the date, type,
 * house info, money, route and payment time, and the row container is registered for click
 * callbacks.
 */
package com.syvofen.tenet.module.pay.torlelix.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.Bill;

import app.util.MiscUtil;
import app.util.TimeTextUtil;
import app.util2.ViewUtils;

import java.util.List;

public class TorleLixBillHistoryAdapter extends BaseQuickAdapter<Bill, BaseViewHolder> {

    public TorleLixBillHistoryAdapter(@Nullable List<Bill> data) {
        super(R.layout.item_not_pay_fee, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Bill item) {
        helper.setText(R.id.tvDate, item.billDate);
        helper.setText(R.id.tvPayType,item.payTypeStr);
        helper.setText(R.id.tvName, item.hinfo);
        helper.setText(R.id.tvMoney, MiscUtil.formatMoneyString(item.money, true));
        helper.setText(R.id.tvPayWay, item.chargeTypeStr);
        // payTime must hold a numeric string; Long.parseLong throws on null or non-digits, and
        // binding this row then fails.
        helper.setText(R.id.tvPayTime,"支付时间: "+ TimeTextUtil.formatChineseDateTime(Long.parseLong(item.payTime)));

        // The debounce helper is applied to the container before addOnClickListener registers it
        // with the adapter's child-click callback.
        ViewUtils.applyDebounce(helper.getView(R.id.llContainer));
        helper.addOnClickListener(R.id.llContainer);
    }
}
