/*
 * Lists prepaid recharge templates, showing the recharge amount and the amount to pay in yuan, and
 * gives the entry at selectedPosition the highlighted background. Container clicks are reported
 * through the child-click listener. The host must update selectedPosition and refresh the rows for
 * the highlight to move.
 */
package com.syvofen.tenet.module.property.adapter.prepay;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.property.PrepayChargeInfo;

import app.util.MiscUtil;

public class PrepayTemplateAdapter extends BaseQuickAdapter<PrepayChargeInfo.Template, BaseViewHolder> {

    /**
     * Compared with the layout position. Its default of 0 highlights the first row before any
     * choice is made.
     */
    public int selectedPosition;

    @Override
    public void convert(BaseViewHolder helper, PrepayChargeInfo.Template item) {
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.getView(R.id.llContainer).setBackgroundResource(R.drawable.recharge_shape);
        } else {
            helper.getView(R.id.llContainer).setBackgroundResource(R.drawable.recharge_shape_normal);
        }
        helper.setText(R.id.tvMoney, MiscUtil.formatNumber(item.getReChargeMoney()) + "元");
        helper.setText(R.id.tvPayMoney, MiscUtil.formatNumber(item.getPayMoney()) + "元");
        helper.addOnClickListener(R.id.llContainer);
    }

    protected PrepayTemplateAdapter() {
        super(0);
    }
}
