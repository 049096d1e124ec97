/*
 * Fills one list row per member application with the name, type, building and room names joined,
 * unit, and the creation time formatted by TimeTextUtil. The status text and label are styled by
 * status. Since rows are recycled, the remark row and the status style are set in every branch, so
 * a row never keeps an earlier item's values.
 */
package com.syvofen.tenet.module.memberCheck.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.MemberApplyBean;

import app.util2.StringUtils2;
import app.util2.ViewUtils;
import app.util.TimeTextUtil;

import java.util.List;

public class MemberCheckListAdapter extends BaseItemDraggableAdapter<MemberApplyBean, BaseViewHolder> {

    public MemberCheckListAdapter(@Nullable List<MemberApplyBean> data) {
        super(R.layout.membercheck_item_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final MemberApplyBean item) {
        helper.setText(R.id.tvTitle, item.getPname());
        helper.setText(R.id.tvType, item.getTypeStr());
        helper.setText(R.id.tvHouseName, item.getBuName() +item.getBurName());
        helper.setText(R.id.tvPunitName, item.getUnitName());
        helper.setText(R.id.tvTime, ""+TimeTextUtil.formatChineseDateTime(item.getCreateDate()));
        // setGone shows the accept/refuse row only for status 0 and removes it from the layout for
        // any other status.
        helper.setGone(R.id.llOperation, item.getStatus()==0);

        helper.setText(R.id.tvState, item.getStatusStr());
        // Status 1 and 2 each get their own text color and label background; 0 and any other value
        // share the normal style.
        if(item.getStatus()==0){
            helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.state_normal));
            helper.setBackgroundRes(R.id.vStateLabel, R.drawable.ic_state_label_normal);
        }else if(item.getStatus()==1){
            helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.state_green));
            helper.setBackgroundRes(R.id.vStateLabel, R.drawable.ic_state_label_green);
        }else if(item.getStatus()==2){
            helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.state_red));
            helper.setBackgroundRes(R.id.vStateLabel, R.drawable.ic_state_label_red);
        }else {
            helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.state_normal));
            helper.setBackgroundRes(R.id.vStateLabel, R.drawable.ic_state_label_normal);
        }
        if(!StringUtils2.isEmpty(item.getRemark())){
            helper.setGone(R.id.llRemark, true);
            helper.setText(R.id.tvRemark, ""+ item.getRemark());
        }else {
            helper.setGone(R.id.llRemark, false);
            helper.setText(R.id.tvRemark, "");
        }
        // setVisible hides the call button when there is no mobile number, but keeps the space it
        // takes up.
        helper.setVisible(R.id.btnCall, !StringUtils2.isEmpty(item.getMobile()));
        ViewUtils.setDebouncedClick(helper.getView(R.id.btnAccept));
        ViewUtils.setDebouncedClick(helper.getView(R.id.btnRefuse));
        // Registering these ids sends their taps to the activity's child-click listener, which
        // finds the item by its position.
        helper.addOnClickListener(R.id.btnAccept);
        helper.addOnClickListener(R.id.btnRefuse);
        helper.addOnClickListener(R.id.btnCall);
        helper.addOnClickListener(R.id.llContainer);
    }
}
