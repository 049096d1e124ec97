/*
 * Fills one pay-tip row for each PunitFee with its unit name, its formatted amount and an icon
 * picked by fee kind, and makes the whole row a pressable, clickable target.
 */
package com.syvofen.tenet.module.pay.paytip.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.property.PunitFee;

import app.util.MiscUtil;
import app.util2.StringUtils2;
import app.util2.ViewUtils;

import java.util.List;

public class PayTipAdapter extends BaseQuickAdapter<PunitFee, BaseViewHolder> {

    public PayTipAdapter(@Nullable List<PunitFee> data){
        super(R.layout.pay_tip_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PunitFee item) {
        helper.setText(R.id.tvTitle, item.getUnitName());
        // When StringUtils2.isEmpty judges the money string empty, a fixed zero amount is shown
        // and the formatter is not called.
        if (!StringUtils2.isEmpty(item.getMoney())) {
            helper.setText(R.id.tvMoney, MiscUtil.formatMoneyString(item.getMoney(), true));
        } else {
            helper.setText(R.id.tvMoney, "￥0.00");
        }
        // When neither fee flag is set, no image is set here and the image view keeps whatever it
        // already shows.
        if (item.isPropertyFee()) {
            helper.setImageResource(R.id.image, R.mipmap.ic_pay_tip_property);
        } else if (item.isJobFee()) {
            helper.setImageResource(R.id.image, R.mipmap.ic_pay_tip_job);
        }
        ViewUtils.scaleOnTouch(helper.getView(R.id.item_container));
        // Clicks on the container go to the adapter's child-click listener, so the host handles
        // them by view id.
        helper.addOnClickListener(R.id.item_container);
    }
}
