/*
 * Binds each visitor record to a list row. It fills in title, type, head count, expiry, remaining
 * uses, unit and building, plate, creation time and note, and hides fields whose source string is
 * empty. It switches between the share and create buttons according to the record's validity. The
 * unit name is taken once from the logged-in user at construction and shared by every row. Taps on
 * the four action buttons are forwarded to the adapter's item-child click listener for the host
 * screen to handle.
 */
package com.syvofen.tenet.module.visitor.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.visitor.VisitorRecord;

import app.util.TimeTextUtil;
import app.util2.ViewUtils;
import support.shared.lib.common.util.StringUtil;

import java.util.List;

public class VisitorRecordListAdapter extends BaseQuickAdapter<VisitorRecord, BaseViewHolder> {
    /**
     * Read once in the constructor, so a later change of logged-in user is not reflected until a
     * new adapter is built.
     */
    public String punitName="";

    public VisitorRecordListAdapter(@Nullable List<VisitorRecord> data) {
        super(R.layout.visitor_item_record_list, data);
        punitName = App.getInstance().getLoginUser().getPunitName();
    }

    @Override
    public void convert(BaseViewHolder helper, VisitorRecord item) {
        helper.setText(R.id.tvTitle, item.getVname());
        helper.setGone(R.id.tvType, !StringUtil.isEmpty(item.getVtName()));
        helper.setText(R.id.tvType, item.getVtName());
        helper.setText(R.id.tvPersonCount, item.getPeopleNum() + "");
        helper.setText(R.id.tvExpireTime, "通行有效期：" + item.getExpireTime());
        // A valid count of -1 shows an empty field; any other value, e.g. 3, shows "3".
        helper.setText(R.id.tvUseCount, "" + (item.getValidCount() != -1 ? item.getValidCount() + "" : ""));
        helper.setText(R.id.tvPunitName,  punitName +" "+item.getBuName());

        helper.setGone(R.id.llCarPlate, !StringUtil.isEmpty(item.getVplateNum()));
        helper.setText(R.id.tvCarPlate, item.getVplateNum());
        helper.setText(R.id.tvTime, "" + TimeTextUtil.formatChineseDateTime(item.getCreateDate()));

        // Valid records offer share and others offer create; setVisible keeps the hidden button's
        // space in the row rather than collapsing it.
        if (item.isValid()) {
            helper.setVisible(R.id.btnShare, true);
            helper.setVisible(R.id.btnCreate, false);
            helper.setText(R.id.tvState, "");
            helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.state_green));
            helper.setBackgroundRes(R.id.vStateLabel, R.drawable.ic_state_label_green);
        } else {
            helper.setVisible(R.id.btnShare, false);
            helper.setVisible(R.id.btnCreate, true);
            helper.setText(R.id.tvState, "");
            helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.state_normal));
            helper.setBackgroundRes(R.id.vStateLabel, R.drawable.ic_state_label_normal);
        }

        if (!StringUtil.isEmpty(item.getNote())) {
            helper.setGone(R.id.llRemark, true);
            helper.setText(R.id.tvRemark, "" + item.getNote());
        } else {
            helper.setGone(R.id.llRemark, false);
            helper.setText(R.id.tvRemark, "");
        }
        helper.setGone(R.id.btnSelectImage, !StringUtil.isEmpty(item.getFaceImg()));
        helper.setVisible(R.id.btnCall, !StringUtil.isEmpty(item.getVmobile()));

        // Below, setFlags replaces every paint flag with underline alone, so the following
        // setAntiAlias call is what restores smoothing on the underlined link.
        ViewUtils.applyClickEffect(helper.getView(R.id.btnShare));
        ViewUtils.applyClickEffect(helper.getView(R.id.btnCreate));
        ((TextView) helper.getView(R.id.btnSelectImage)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ((TextView) helper.getView(R.id.btnSelectImage)).getPaint().setAntiAlias(true);

        helper.addOnClickListener(R.id.btnSelectImage);
        helper.addOnClickListener(R.id.btnShare);
        helper.addOnClickListener(R.id.btnCreate);
        helper.addOnClickListener(R.id.btnCall);
    }
}
