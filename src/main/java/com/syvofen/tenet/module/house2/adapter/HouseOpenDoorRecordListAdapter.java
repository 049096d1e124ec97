/*
 * Fills one row of the door-open record list with the door and device names, the open type and
 * result, the direction, the time, and an optional card number and snapshot. Empty card numbers
 * and picture URLs hide their views, and a tap on the snapshot is reported as a child click.
 */
package com.syvofen.tenet.module.house2.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.house.HouseOpenDoorRecord;

import com.bumptech.glide.Glide;
import app.util.TimeTextUtil;
import app.util2.StringUtils2;

import java.util.List;

public class HouseOpenDoorRecordListAdapter extends BaseQuickAdapter<HouseOpenDoorRecord, BaseViewHolder> {

    public HouseOpenDoorRecordListAdapter(@Nullable List<HouseOpenDoorRecord> data) {
        super(R.layout.house_open_door_record_item_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HouseOpenDoorRecord item) {

        helper.setText(R.id.title_text, item.getDcName());
        helper.setText(R.id.open_type_text, item.getOpenTypeStr());
        helper.setText(R.id.device_name_text, item.getDname());
        // The creation date is formatted as a Chinese-style date and time by TimeTextUtil.
        helper.setText(R.id.time_text, TimeTextUtil.formatChineseDateTime(item.getCreateDate()));
        helper.setText(R.id.open_status_text, item.getOpenStatusStr());
        helper.setText(R.id.io_type_text, item.getIoTypeStr());

        // setGone shows the card-number row only when the card number is non-empty.
        helper.setGone(R.id.card_no_layout, !StringUtils2.isEmpty(item.getCardNo()));
        helper.setText(R.id.card_no_text, item.getCardNo());

        // The picture view is hidden when there is no URL. Glide runs only when a picture URL
        // exists, so records without a snapshot start no load.
        if (!StringUtils2.isEmpty(item.getPicUrl())) {
            helper.setGone(R.id.image, true);

            Glide.with(mContext)
                    .asBitmap()
                    .load(item.getPicUrl())
                    .centerCrop()
                    .into((ImageView) helper.getView(R.id.image));
        } else {
            helper.setGone(R.id.image, false);
        }

        // The click listener is added even when the image is hidden, but a view with GONE
        // visibility cannot receive taps.
        helper.addOnClickListener(R.id.image);
    }
}
