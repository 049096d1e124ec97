/*
 * Binds house events into cards showing a cover image, state label, title, deadline and address,
 * with each card's container made a child click target. getItemId gives the event's own id as the
 * row id.
 */
package com.syvofen.tenet.module.property.adapter.event;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.util.TimeTextUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util2.ViewUtils;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.house.HouseEvent;

import java.util.List;

public class EventListAdapter extends BaseQuickAdapter<HouseEvent, BaseViewHolder> {

    public EventListAdapter(@Nullable List<HouseEvent> data) {
        super(R.layout.property_event_item, data);
    }

    @Override
    public long getItemId(int position) {
        // A position outside the data, for example 3 in a list of three events, returns -1 instead
        // of reading an item.
        if (position >= 0 && position < getData().size()) {
            return getItem(position).getId();
        }
        return -1;
    }

    @Override
    public void convert(BaseViewHolder helper, HouseEvent item) {
        // The default event background is shown both while the cover loads and if loading fails.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getBgImg())
                .centerCrop()
                .placeholder(R.mipmap.bg_punit_event_default)
                .error(R.mipmap.bg_punit_event_default)
                .into((ImageView) helper.getView(R.id.image));

        helper.setText(R.id.label_text, item.getStateText());
        helper.setText(R.id.title_text, item.getTitle());
        // Events that need sign-up show the sign-up end date; all others show the event end date.
        if (item.isNeedSign()) {
            helper.setText(R.id.time_text, "报名截止：" + TimeTextUtil.formatChineseDateFull(item.getSignEndDate()));
        } else {
            helper.setText(R.id.time_text, "活动截止：" + TimeTextUtil.formatChineseDateFull(item.getEndDate()));
        }
        // An address that TimeTextUtil.isBlankText judges blank is shown as "无" (none).
        helper.setText(R.id.address_text, "地址：" + (TimeTextUtil.isBlankText(item.getAddress())
                ? "无" : item.getAddress()));
        ViewUtils.applyDebouncedClick(helper.getView(R.id.container));
        helper.addOnClickListener(R.id.container);
    }

}
