/*
 * Shows each honor-list user as one main_honor_item row: name, title and tags go into text views,
 * and the image is loaded by Glide as a center-cropped bitmap. Row taps are left to the owner of
 * the adapter through the item-child click mechanism.
 */
package com.syvofen.tenet.module.main.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.house.HouseHonorInfo;

import app.util2.ViewUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 光荣榜adapter
 */
public class MainHonorListAdapter extends BaseQuickAdapter<HouseHonorInfo.User, BaseViewHolder> {
    public MainHonorListAdapter(@Nullable List<HouseHonorInfo.User> data) {
        super(R.layout.main_honor_item, data);
    }

    @Override
    public void convert(BaseViewHolder holder, HouseHonorInfo.User item) {
        holder.setText(R.id.name_text, item.getName());
        holder.setText(R.id.label_text, item.getTitle());
        holder.setText(R.id.tag_text, item.getTags());
        // The same default drawable serves as placeholder and error image, so the slot shows it
        // both while loading and when the image fails to load.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getImage())
                .placeholder(R.mipmap.bg_punit_honor_member_default)
                .error(R.mipmap.bg_punit_honor_member_default)
                .centerCrop()
                .into((ImageView) holder.getView(R.id.image));
        ViewUtils.setDebouncedClick(holder.getView(R.id.container));
        // Registering the container as a child-click view sends its taps to the adapter's
        // OnItemChildClickListener along with the row position.
        holder.addOnClickListener(R.id.container);
    }
}
