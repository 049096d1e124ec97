/*
 * Feeds Record items to the banner view: every page inflates banner_image whatever the view type,
 * is wrapped in an ImageBannerViewHolder, and each bind passes the item and its position straight
 * to the holder.
 */
package com.syvofen.tenet.view.banner.adapter;

import android.view.View;

import com.syvofen.tenet.R;
import com.syvofen.tenet.view.banner.viewholder.ImageBannerViewHolder;
import com.zhpan.bannerview.BaseBannerAdapter;

import app.model.Record;

public class ImageBannerAdapter extends BaseBannerAdapter<Record, ImageBannerViewHolder> {

    @Override
    public ImageBannerViewHolder createViewHolder(View itemView, int viewType) {
        return new ImageBannerViewHolder(itemView);
    }

    @Override
    public void onBind(ImageBannerViewHolder holder, Record item, int position, int pageSize) {
        holder.bind(item, position, pageSize);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.banner_image;
    }
}
