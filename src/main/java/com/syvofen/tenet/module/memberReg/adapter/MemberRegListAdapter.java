/*
 * Fills one row of the member application list from a MemberApplyBean, with the status code
 * deciding the detail button, the action buttons and the state label's colours. Status 2 turns the
 * detail button into a green re-edit button, status 0 shows cancel and remind, and statuses 0, 1
 * and 2 each get their own state colour and label drawable, with any other status falling back to
 * the normal style. The remark row and call button appear only when their text is non-blank. Taps
 * on the detail, call, cancel and remind buttons go to the adapter's item child click listener
 * together with the row position.
 */
package com.syvofen.tenet.module.memberReg.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.MemberApplyBean;

import app.util.TimeTextUtil;
import app.util2.StringUtils2;
import app.util2.ViewUtils;

import java.util.List;

/**
 * 申请列表适配器
 */

public class MemberRegListAdapter extends BaseQuickAdapter<MemberApplyBean, BaseViewHolder> {

    public MemberRegListAdapter(@Nullable List<MemberApplyBean> data) {
        // Every row inflates the same layout, and the list passed in becomes the adapter's backing
        // data.
        super(R.layout.memberreg_item_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MemberApplyBean item) {
        helper.setText(R.id.tvTitle, item.getPname());
        helper.setText(R.id.tvType, item.getTypeStr());
        // Building and room names are joined with no separator between them.
        helper.setText(R.id.tvHouseName, item.getBuName() + item.getBurName());
        helper.setText(R.id.tvPunitName, item.getUnitName());
        helper.setText(R.id.tvTime, "申请时间：" + TimeTextUtil.formatChineseDateTime(item.getCreateDate()));

        // Recycled holders keep the views from their last row, so each branch below sets the
        // image, text, colour and visibility again rather than only what differs.
        if (item.getStatus() == 2) {
            helper.setImageResource(R.id.btnDetailImage, R.mipmap.ic_member_edit);
            helper.setText(R.id.btnDetailText, "重新编辑");
            helper.setTextColor(R.id.btnDetailText, ContextCompat.getColor(mContext, R.color.state_green));
            // In this adapter library, setVisible(false) makes a view invisible but leaves its
            // space in the layout, unlike setGone(false), which removes it.
            helper.setVisible(R.id.btnCancel, false);
            helper.setVisible(R.id.btnRemindCheck, false);
        } else {
            helper.setImageResource(R.id.btnDetailImage, R.mipmap.ic_member_detail);
            helper.setText(R.id.btnDetailText, "查看详情");
            helper.setTextColor(R.id.btnDetailText, ContextCompat.getColor(mContext, R.color.state_blue));

            // Status 0 shows the cancel and remind buttons, and other statuses hide them.
            if (item.getStatus() == 0) {
                helper.setVisible(R.id.btnCancel, true);
                helper.setVisible(R.id.btnRemindCheck, true);
            } else {
                helper.setVisible(R.id.btnCancel, false);
                helper.setVisible(R.id.btnRemindCheck, false);
            }
        }

        helper.setText(R.id.tvState, item.getStatusStr());
        // For example, status 1 gets the default detail button with cancel and remind hidden, and
        // a green state label.
        if (item.getStatus() == 0) {
            helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.state_normal));
            helper.setBackgroundRes(R.id.vStateLabel, R.drawable.ic_state_label_normal);
        } else if (item.getStatus() == 1) {
            helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.state_green));
            helper.setBackgroundRes(R.id.vStateLabel, R.drawable.ic_state_label_green);
        } else if (item.getStatus() == 2) {
            helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.state_red));
            helper.setBackgroundRes(R.id.vStateLabel, R.drawable.ic_state_label_red);
        } else {
            helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.state_normal));
            helper.setBackgroundRes(R.id.vStateLabel, R.drawable.ic_state_label_normal);
        }


        // In this adapter library, setGone(true) shows the remark row and setGone(false) takes it
        // out of the layout. The text is cleared in the else branch so a recycled row shows no old
        // remark.
        if (!StringUtils2.isBlank(item.getRemark())) {
            helper.setGone(R.id.llRemark, true);
            helper.setText(R.id.tvRemark, "审核意见：" + item.getRemark());
        } else {
            helper.setGone(R.id.llRemark, false);
            helper.setText(R.id.tvRemark, "");
        }

        // The call button is only shown for rows that have a non-blank mobile number.
        helper.setVisible(R.id.btnCall, !StringUtils2.isBlank(item.getMobile()));

        // Debounce is applied to the detail, cancel and remind buttons.
        ViewUtils.applyDebounceClick(helper.getView(R.id.btnDetail));
        ViewUtils.applyDebounceClick(helper.getView(R.id.btnCancel));
        ViewUtils.applyDebounceClick(helper.getView(R.id.btnRemindCheck));

        // These ids only send taps to the listener set through setOnItemChildClickListener, and
        // the listener decides what each button does.
        helper.addOnClickListener(R.id.btnDetail);
        helper.addOnClickListener(R.id.btnCall);
        helper.addOnClickListener(R.id.btnCancel);
        helper.addOnClickListener(R.id.btnRemindCheck);
    }
}
