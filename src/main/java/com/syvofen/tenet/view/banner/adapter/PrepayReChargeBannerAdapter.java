/*
 * Turns RechargeBalance items into banner pages, one per balance: the banner inflates
 * prepay_banner_record, creates a PrepayReChargeBannerViewHolder around it, and onBind forwards
 * each item to the holder's bind, which fills in the amount and fee name.
 */
package com.syvofen.tenet.view.banner.adapter;

import android.view.View;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.property.RechargeBalance;
import com.syvofen.tenet.view.banner.viewholder.PrepayReChargeBannerViewHolder;
import com.zhpan.bannerview.BaseBannerAdapter;

public class PrepayReChargeBannerAdapter extends BaseBannerAdapter<RechargeBalance, PrepayReChargeBannerViewHolder> {

    @Override
    public PrepayReChargeBannerViewHolder createViewHolder(View itemView, int viewType) {
        return new PrepayReChargeBannerViewHolder(itemView);
    }

    @Override
    public void onBind(PrepayReChargeBannerViewHolder holder, RechargeBalance item, int position, int pageSize) {
        holder.bind(item, position, pageSize);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.prepay_banner_record;
    }
}
