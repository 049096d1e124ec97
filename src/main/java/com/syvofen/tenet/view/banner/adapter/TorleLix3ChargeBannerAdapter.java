/*
 * Adapts PunitBill items into banner pages and routes page taps to a caller-supplied listener,
 * which the constructor stores and each new holder receives when it is created.
 */
package com.syvofen.tenet.view.banner.adapter;

import android.view.View;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.torlelix.PunitBill;
import com.syvofen.tenet.view.banner.viewholder.TorleLix3ChargeBannerViewHolder;
import com.zhpan.bannerview.BaseBannerAdapter;

public class TorleLix3ChargeBannerAdapter extends BaseBannerAdapter<PunitBill, TorleLix3ChargeBannerViewHolder> {
    /**
     * Read only in createViewHolder, so replacing it later reaches only holders created
     * afterwards, not existing ones; null is allowed because the holder checks it before calling.
     */
    public TorleLix3ChargeBannerViewHolder.OnItemClickListener listener;

    public TorleLix3ChargeBannerAdapter(TorleLix3ChargeBannerViewHolder.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TorleLix3ChargeBannerViewHolder createViewHolder(View itemView, int viewType) {
        return new TorleLix3ChargeBannerViewHolder(itemView, listener);
    }

    @Override
    public void onBind(TorleLix3ChargeBannerViewHolder holder, PunitBill item, int position, int pageSize) {
        holder.bind(item, position, pageSize);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.torlelix3_banner_house;
    }
}
