/*
 * Binds recharge log entries into rows showing the fee name, a relative time and a signed,
 * coloured amount chosen by business type.
 */
package com.syvofen.tenet.module.property.adapter.prepay;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.property.RechargeRecord;

import app.util.TimeTextUtil;
import app.util.MiscUtil;

import java.util.List;

public class PrepayRechargeRecordAdapter extends BaseQuickAdapter<RechargeRecord.Log, BaseViewHolder> {
    public PrepayRechargeRecordAdapter(@Nullable List<RechargeRecord.Log> data) {
        super(data);
        // The data-only super constructor sets no layout, so the row layout is assigned here
        // before any view holder is created.
        mLayoutResId = R.layout.prepay_item_recy_recharge_record;
    }

    @Override
    public void convert(BaseViewHolder helper, RechargeRecord.Log item) {
        helper.setText(R.id.title, item.getFeeName());
        helper.setText(R.id.time, TimeTextUtil.formatRelativeTime(item.getDate()));
        // Type 2 shows "+" in orange, type 1 shows "-" in red, and any other type hides the
        // amount, because setGone(id, true) makes the view visible. Each branch sets the
        // visibility itself, so a recycled row that hid the amount shows it again.
        if (item.getBusiType() == 2) {
            helper.setGone(R.id.money, true);
            helper.setText(R.id.money, "+" + MiscUtil.formatMoney(item.getMoney(), true));
            helper.setTextColor(R.id.money, ContextCompat.getColor(mContext, R.color.color_orange));
        } else if (item.getBusiType() == 1) {
            helper.setGone(R.id.money, true);
            helper.setText(R.id.money, "-" + MiscUtil.formatMoney(item.getMoney(), true));
            helper.setTextColor(R.id.money, ContextCompat.getColor(mContext, R.color.color_red));
        } else {
            helper.setGone(R.id.money, false);
        }
    }
}
