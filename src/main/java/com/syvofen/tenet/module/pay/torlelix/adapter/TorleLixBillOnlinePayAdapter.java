/*
 * Binds bills for online payment into the same item_not_pay_fee row that the history list uses.
 * The only difference is that the date slot shows the bill number with a prefix. The container is
 * registered for click callbacks.
 */
package com.syvofen.tenet.module.pay.torlelix.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.TorleLixBillBean;

import app.util.MiscUtil;
import app.util.TimeTextUtil;
import app.util2.ViewUtils;

import java.util.List;

public class TorleLixBillOnlinePayAdapter extends BaseQuickAdapter<TorleLixBillBean.Bill, BaseViewHolder> {

    public TorleLixBillOnlinePayAdapter(@Nullable List<TorleLixBillBean.Bill> data) {
        super(R.layout.item_not_pay_fee, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TorleLixBillBean.Bill item) {
        helper.setText(R.id.tvDate, "账单编号："+item.billNo);
        helper.setText(R.id.tvPayType,item.payTypeStr);
        helper.setText(R.id.tvName, item.hinfo);
        helper.setText(R.id.tvMoney, MiscUtil.formatMoneyString(item.money, true));
        helper.setText(R.id.tvPayWay, item.chargeTypeStr);
        // As in the history list, payTime must be a numeric string, or Long.parseLong throws
        // during binding.
        helper.setText(R.id.tvPayTime,"支付时间: "+TimeTextUtil.formatChineseDateTime(Long.parseLong(item.payTime)));

        ViewUtils.applyDebounce(helper.getView(R.id.llContainer));
        // Clicks on the container reach the adapter's child-click listener with this row's
        // position.
        helper.addOnClickListener(R.id.llContainer);
    }
}
