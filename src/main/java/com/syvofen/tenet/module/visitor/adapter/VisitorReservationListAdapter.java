/*
 * Binds each visitor reservation to a list row, showing name, type, head count, reservation time,
 * unit and info, plate, creation time and note, and hiding pieces whose source is empty. The
 * numeric state picks the label colour and background and decides whether the accept/refuse row
 * appears. Taps on image, accept, refuse and call are forwarded to the adapter's item-child click
 * listener.
 */
package com.syvofen.tenet.module.visitor.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.visitor.VisitorReservation;

import app.util.TimeTextUtil;
import app.util2.ViewUtils;
import support.shared.lib.common.util.StringUtil;

import java.util.List;

public class VisitorReservationListAdapter extends BaseQuickAdapter<VisitorReservation, BaseViewHolder> {

    public VisitorReservationListAdapter(@Nullable List<VisitorReservation> data) {
        super(R.layout.visitor_item_reservation_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, VisitorReservation item) {
        helper.setText(R.id.tvTitle, item.getName());
        helper.setGone(R.id.tvType, !StringUtil.isEmpty(item.getType()));
        helper.setText(R.id.tvType, item.getType());
        helper.setText(R.id.tvPersonCount, item.getPeopleNum() + "");
        // A time of 0 leaves the field blank rather than being formatted as a date.
        if (item.getTime() != 0)
            helper.setText(R.id.tvSubscribeTime, "" + TimeTextUtil.formatChineseDateTime(item.getTime()));
        else
            helper.setText(R.id.tvSubscribeTime, "");

        // Unit name and info are joined with no separator, and each part StringUtil treats as
        // empty contributes nothing; e.g. "A" and "12" give "A12", and two empty parts give an
        // empty label.
        helper.setText(R.id.tvPunitName, new StringBuffer()
                .append(!StringUtil.isEmpty(item.getUnitName()) ? item.getUnitName() : "")
                .append(!StringUtil.isEmpty(item.getInfo()) ? item.getInfo() : "").toString());

        helper.setGone(R.id.llCarPlate, !StringUtil.isEmpty(item.getPlateNum()));
        helper.setText(R.id.tvCarPlate, item.getPlateNum());
        helper.setText(R.id.tvTime, "" + TimeTextUtil.formatChineseDateTime(item.getCreateDate()));

        // The operation row with accept and refuse is shown only for state 0 and collapsed for
        // every other state.
        helper.setGone(R.id.llOperation, item.getState() == 0);
        helper.setText(R.id.tvState, item.getStateStr());
        // Colour mapping: 0 and any unlisted value use the normal style, 1 uses green and 2 uses
        // red; the label text itself comes from getStateStr.
        if (item.getState() == 0) {
            helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.state_normal));
            helper.setBackgroundRes(R.id.vStateLabel, R.drawable.ic_state_label_normal);
        } else if (item.getState() == 1) {
            helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.state_green));
            helper.setBackgroundRes(R.id.vStateLabel, R.drawable.ic_state_label_green);
        } else if (item.getState() == 2) {
            helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.state_red));
            helper.setBackgroundRes(R.id.vStateLabel, R.drawable.ic_state_label_red);
        } else {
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

        // The image link collapses when there is no face image, while the call button keeps its
        // place in the layout but becomes invisible without a mobile number.
        helper.setGone(R.id.btnSelectImage, !StringUtil.isEmpty(item.getFaceImg()));
        helper.setVisible(R.id.btnCall, !StringUtil.isEmpty(item.getMobile()));
        ViewUtils.applyClickEffect(helper.getView(R.id.btnAccept));
        ViewUtils.applyClickEffect(helper.getView(R.id.btnRefuse));
        ((TextView) helper.getView(R.id.btnSelectImage)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ((TextView) helper.getView(R.id.btnSelectImage)).getPaint().setAntiAlias(true);

        helper.addOnClickListener(R.id.btnSelectImage);
        helper.addOnClickListener(R.id.btnAccept);
        helper.addOnClickListener(R.id.btnRefuse);
        helper.addOnClickListener(R.id.btnCall);
    }
}
