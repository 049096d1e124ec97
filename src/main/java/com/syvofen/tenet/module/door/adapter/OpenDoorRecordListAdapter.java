/*
 * Renders each open-door record as a list row showing its title, a relative time, its content and
 * an optional visitor label. A detail section and tappable container are enabled only when the
 * record carries a non-blank detail URL; container taps reach the host through the adapter's
 * item-child click callback.
 */
package com.syvofen.tenet.module.door.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.OpenDoorRecord;

import app.util.TimeTextUtil;

import java.util.List;

public class OpenDoorRecordListAdapter extends BaseQuickAdapter<OpenDoorRecord, BaseViewHolder> {

    public OpenDoorRecordListAdapter(int layoutResId, @Nullable List<OpenDoorRecord> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OpenDoorRecord item) {
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.time, TimeTextUtil.formatRelativeTimeString(item.getCreateDate()))
                .setText(R.id.content, item.getContent())
                .setGone(R.id.detailLayout, !TimeTextUtil.isBlankText(item.getDetailUrl()))
                .setVisible(R.id.label, item.isVisitor());

        // The label is made visible above for visitors only, so its fixed text is set only in that
        // case.
        if (item.isVisitor()) {
            helper.setText(R.id.label, "访客提醒");
        }
        // A row without a detail URL stays disabled, so only rows with detail can be tapped.
        helper.getView(R.id.container).setEnabled(!TimeTextUtil.isBlankText(item.getDetailUrl()));
        helper.addOnClickListener(R.id.container);
    }
}
