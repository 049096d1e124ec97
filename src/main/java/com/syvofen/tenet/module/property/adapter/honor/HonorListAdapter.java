/*
 * Binds house honor entries into cards with title, relative publish time and a cover image, making
 * each card's container a child click target; getItemId returns the honor's own id.
 */
package com.syvofen.tenet.module.property.adapter.honor;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.util.TimeTextUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util2.ViewUtils;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.house.HouseHonor;

import java.util.List;

public class HonorListAdapter extends BaseQuickAdapter<HouseHonor, BaseViewHolder> {

    public HonorListAdapter(@Nullable List<HouseHonor> data) {
        super(R.layout.property_honor_item, data);
    }

    @Override
    public long getItemId(int position) {
        // Out-of-range positions, such as -1 or the list size, return -1 rather than reading an
        // item.
        if (position >= 0 && position < getData().size()) {
            return getItem(position).getId();
        }
        return -1;
    }

    @Override
    public void convert(BaseViewHolder helper, HouseHonor item) {
        helper.setText(R.id.title_text, item.getTitle());
        // The create date is turned into relative time by TimeTextUtil before being placed after
        // the label.
        helper.setText(R.id.time_text, String.format("发布时间:%s", TimeTextUtil.formatRelativeTime(item.getCreateDate())));
        // No placeholder or error image is set here, unlike the event list, so the view keeps
        // whatever it showed while loading or after a failure.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getBgImg())
                .centerCrop()
                .into((ImageView) helper.getView(R.id.image));
        ViewUtils.applyDebouncedClick(helper.getView(R.id.container));
        helper.addOnClickListener(R.id.container);
    }

}
