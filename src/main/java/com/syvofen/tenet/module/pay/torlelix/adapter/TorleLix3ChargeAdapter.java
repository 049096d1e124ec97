/*
 * Binds prepaid charge templates to selectable rows and tracks one chosen row by its index.
 * convert draws each row's title, its optional label and its highlight. setSelectedPosition
 * changes the index and redraws every row, getSelectedItem reads the chosen template back, and
 * setNewData clears the choice whenever the list is replaced. A click on a row container goes to
 * the adapter's child-click listener, and the highlight moves only when setSelectedPosition is
 * called.
 */
package com.syvofen.tenet.module.pay.torlelix.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.property.PrepayChargeInfo;

import app.util2.StringUtils2;

import java.util.List;

public class TorleLix3ChargeAdapter extends BaseQuickAdapter<PrepayChargeInfo.Template, BaseViewHolder> {

    /**
     * -1 means no row is chosen; any other value is an adapter position.
     */
    public int selectedPosition = -1;

    public TorleLix3ChargeAdapter(@Nullable List<PrepayChargeInfo.Template> data) {
        super(R.layout.torlelix3_item_charge, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PrepayChargeInfo.Template item) {
        helper.setText(R.id.tv_title, item.getTitle());
        String label = item.getLabel();
        if (!StringUtils2.isEmpty(label)) {
            helper.setText(R.id.tv_label, label);
            helper.setGone(R.id.tv_label, true);

            // Both branches set the paint flags because rows are recycled; without the reset, a
            // month-type row could keep the strike-through from a previous item.
            if(!item.isMonthReChargeType()){
                ((TextView)helper.getView(R.id.tv_label)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                ((TextView)helper.getView(R.id.tv_label)).getPaint().setFlags(0);
            }
        } else {
            helper.setGone(R.id.tv_label, false);
        }

        // A row is highlighted when its layout position equals selectedPosition, so index 2
        // highlights the third row.
        helper.setBackgroundRes(R.id.container,
                selectedPosition == helper.getLayoutPosition() ?
                        R.drawable.btn_torlelix_charge_selected : R.drawable.btn_torlelix_charge_selector
        );

        helper.addOnClickListener(R.id.container);
    }

    public PrepayChargeInfo.Template getSelectedItem(){
        return selectedPosition >= 0 ? getItem(selectedPosition) : null;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void setNewData(@Nullable List<PrepayChargeInfo.Template> newData) {
        // Cleared first so that an index from the old list never selects a row in the new one.
        selectedPosition = -1;
        super.setNewData(newData);
    }
}
