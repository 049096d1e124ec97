/*
 * Shows one recharge balance per banner page: the balance goes through MiscUtil.formatMoney into
 * the money view and the fee name into the label view, with no images and no click handling.
 */
package com.syvofen.tenet.view.banner.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.property.RechargeBalance;
import com.zhpan.bannerview.BaseViewHolder;

import app.util.MiscUtil;

public class PrepayReChargeBannerViewHolder extends BaseViewHolder<RechargeBalance> {

    public PrepayReChargeBannerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(RechargeBalance data, int position, int pageSize) {
        setText(R.id.tvMoney, MiscUtil.formatMoney(data.getBalance(),true));
        setText(R.id.tvLabel, data.getFeeName());
    }
}
