/*
 * Fills an event banner page from a HouseEvent: background image, state label, title, a deadline
 * line, an address line, and an apply button whose click handler is rebuilt on every bind with
 * that item's data.
 */
package com.syvofen.tenet.view.banner.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.house.HouseEvent;
import com.zhpan.bannerview.BaseViewHolder;

import com.bumptech.glide.Glide;
import app.util.TimeTextUtil;
import app.util2.ViewUtils;

public class EventBannerViewHolder extends BaseViewHolder<HouseEvent> {

    public EventBannerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(HouseEvent data, int position, int pageSize) {
        ImageView img = findView(R.id.image);
        // The same default image is shown while loading and when loading fails, centre-cropped to
        // the view.
        Glide.with(img.getContext())
                .asBitmap()
                .load(data.getBgImg())
                .centerCrop()
                .placeholder(R.mipmap.bg_punit_event_default)
                .error(R.mipmap.bg_punit_event_default)
                .into(img);
        TextView labelText = findView(R.id.label_text);
        labelText.setText(data.getStateText());
        TextView titleText = findView(R.id.title_text);
        titleText.setText(data.getTitle());
        // Events that need sign-up show the sign-up end date under a registration-deadline label;
        // all others show the event end date under an event-end label.
        if (data.isNeedSign()) {
            TextView timeText = findView(R.id.time_text);
            timeText.setText("报名截止：" + TimeTextUtil.formatChineseDateFull(data.getSignEndDate()));
        } else {
            TextView timeText = findView(R.id.time_text);
            timeText.setText("活动截止：" + TimeTextUtil.formatChineseDateFull(data.getEndDate()));
        }
        TextView addText = findView(R.id.address_text);
        // A blank address is shown as the word for none rather than as an empty label.
        addText.setText("地址：" + (TimeTextUtil.isBlankText(data.getAddress()) ? "无" : data.getAddress()));
        View buttonView = findView(R.id.apply_button);
        ViewUtils.prepareClickView(buttonView);
        // A new listener on each bind ties the click to the item currently shown.
        setOnClickListener(R.id.apply_button, new ApplyButtonClickListener(EventBannerViewHolder.this,position,data));
    }
}
