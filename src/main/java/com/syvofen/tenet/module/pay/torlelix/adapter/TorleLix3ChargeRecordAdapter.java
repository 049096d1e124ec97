/*
 * Renders prepaid recharge records, one row per record. Each row shows the paid amount, a paid or
 * unpaid state, the payment type and route, and the recharge time. The credited amount is drawn in
 * two styled parts on one view.
 */
package com.syvofen.tenet.module.pay.torlelix.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.property.PrepayRecord;
import com.blankj.utilcode.util.SpanUtils;

import app.util.MiscUtil;
import app.util.TimeTextUtil;

import java.util.List;

public class TorleLix3ChargeRecordAdapter extends BaseQuickAdapter<PrepayRecord, BaseViewHolder> {

    public TorleLix3ChargeRecordAdapter(@Nullable List<PrepayRecord> data) {
        super(R.layout.torlelix3_item_record, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PrepayRecord item) {
        helper.setText(R.id.tv_money,
                "实付金额：" + MiscUtil.formatMoney(item.getPayMoney(), true));
        // Both branches set the text and the color, since a recycled row would otherwise keep the
        // previous record's state.
        if (item.isPayed()) {
            helper.setText(R.id.tv_pay_state, "已支付");
            helper.setTextColor(R.id.tv_pay_state, ContextCompat.getColor(mContext, R.color.state_green));
        } else {
            helper.setText(R.id.tv_pay_state, "未支付");
            helper.setTextColor(R.id.tv_pay_state, ContextCompat.getColor(mContext, R.color.state_red));
        }

        helper.setText(R.id.tv_pay_type, item.getPayTypeStr());
        helper.setText(R.id.tv_pay_way, "支付途径: " + item.getPayWayStr());
        // getRechargeDate is passed straight to TimeTextUtil.formatChineseDateTime for the time
        // line.
        helper.setText(R.id.tv_pay_time,
                "支付时间: " + TimeTextUtil.formatChineseDateTime(item.getRechargeDate())
        );

        TextView textView = helper.getView(R.id.tv_pay_money);
        // Builds one spanned text on the view: the label in the item_label color at 14 sp, then
        // the formatted credited money in label_orange at 18 sp. create applies the result to the
        // view, replacing its previous text.
        SpanUtils.with(textView).append("实际到账金额：")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.item_label))
                .setFontSize(14, true)
                .append(MiscUtil.formatMoney(item.getMoney(), true))
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.label_orange)).setFontSize(18, true)
                .create();
    }
}
