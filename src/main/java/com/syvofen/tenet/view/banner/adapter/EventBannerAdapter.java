/*
 * Supplies the banner view with pages for HouseEvent items: the banner inflates the layout from
 * getLayoutId, wraps it in an EventBannerViewHolder, and onBind hands each item and its position
 * to the holder's bind.
 */
package com.syvofen.tenet.view.banner.adapter;

import android.view.View;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.house.HouseEvent;
import com.syvofen.tenet.view.banner.viewholder.EventBannerViewHolder;
import com.zhpan.bannerview.BaseBannerAdapter;

public class EventBannerAdapter extends BaseBannerAdapter<HouseEvent, EventBannerViewHolder> {

    @Override
    public EventBannerViewHolder createViewHolder(View itemView, int viewType) {
        return new EventBannerViewHolder(itemView);
    }

    @Override
    public void onBind(EventBannerViewHolder holder, HouseEvent item, int position, int pageSize) {
        holder.bind(item, position, pageSize);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.banner_event;
    }
}
