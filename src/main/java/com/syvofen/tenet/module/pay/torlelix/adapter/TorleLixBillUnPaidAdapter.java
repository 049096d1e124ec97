/*
 * Binds unpaid bills into the item_already_pay_fee row, filling only the date, the formatted money
 * and the house info, and registers the container for child-click callbacks.
 */
package com.syvofen.tenet.module.pay.torlelix.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.TorleLixBillBean;

import app.util.MiscUtil;
import app.util2.ViewUtils;

import java.util.List;

public class TorleLixBillUnPaidAdapter extends BaseQuickAdapter<TorleLixBillBean.Bill, BaseViewHolder> {

    public TorleLixBillUnPaidAdapter(@Nullable List<TorleLixBillBean.Bill> data) {
        super(R.layout.item_already_pay_fee, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TorleLixBillBean.Bill item) {
        helper.setText(R.id.tvDate, item.billDate);
        // formatMoneyString is called with true, as in the other bill lists, so amounts look the
        // same across them.
        helper.setText(R.id.tvMoney, MiscUtil.formatMoneyString(item.money, true));
        helper.setText(R.id.tvName, item.hinfo);
        ViewUtils.applyDebounce(helper.getView(R.id.llContainer));
        helper.addOnClickListener(R.id.llContainer);
    }
}
