/*
 * Binds each feedback record into a list row, choosing the title from the record's business type,
 * showing the creation time and state text, and coloring the state label by whether the record has
 * a reply.
 */
package com.syvofen.tenet.module.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.feedback.FeedbackRecord;

import app.util2.ViewUtils;

import java.util.List;

public class FeedbackRecordAdapter extends BaseQuickAdapter<FeedbackRecord, BaseViewHolder> {
    public FeedbackRecordAdapter(@Nullable List<FeedbackRecord> data) {
        super(R.layout.feedback_item_record, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FeedbackRecord item) {
        // Only types 0 and 1 have their own titles; any other value, such as 2 or -1, falls
        // through to the complaints-and-suggestions title.
        if (item.getBusiType() == 0) {
            helper.setText(R.id.tvTitle, "产品缺陷反馈");
        } else if (item.getBusiType() == 1) {
            helper.setText(R.id.tvTitle, "物业服务反馈");
        } else {
            helper.setText(R.id.tvTitle, "投诉建议");
        }
        helper.setText(R.id.tvCreateTime, "提交时间：" + item.getCreateDateStr());
        helper.setText(R.id.tvState, item.getStateStr());
        // Both branches set the color and the label, so a recycled row never keeps the look of the
        // record it showed before.
        if (item.isReply()) {
            helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.state_green));
            helper.setBackgroundRes(R.id.vStateLabel, R.drawable.ic_state_label_green);
        } else {
            helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.state_normal));
            helper.setBackgroundRes(R.id.vStateLabel, R.drawable.ic_state_label_normal);
        }

        ViewUtils.decorate(helper.getView(R.id.llContainer));
        // Makes the whole container a child click target, so taps on it reach the adapter's
        // item-child-click listener with this row's position.
        helper.addOnClickListener(R.id.llContainer);
    }


}
