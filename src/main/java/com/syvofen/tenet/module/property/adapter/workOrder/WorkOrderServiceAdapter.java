/*
 * Renders work order service types as selectable labels, highlighting at most one row at a time.
 * The highlighted row is the one whose layout position equals selectedPosition. It gets the
 * selected orange background and white text, and every other row gets the plain background and the
 * label colour.
 */
package com.syvofen.tenet.module.property.adapter.workOrder;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.WorkOrderService;

import java.util.List;

public class WorkOrderServiceAdapter extends BaseQuickAdapter<WorkOrderService, BaseViewHolder> {
    /**
     * -1 matches no layout position, so no row is highlighted until setSelectedPosition is called.
     */
    public int selectedPosition = -1;

    public WorkOrderServiceAdapter(@Nullable List<WorkOrderService> data) {
        super(data);
        mLayoutResId = R.layout.workorder_item_type;
    }

    @Override
    public void convert(BaseViewHolder helper, WorkOrderService item) {
        helper.setText(R.id.text, item.getName());
        helper.setBackgroundRes(R.id.text,
                selectedPosition == helper.getLayoutPosition() ? R.drawable.bg_type_orange_selected : R.drawable.bg_type_orange);
        helper.setTextColor(R.id.text,
                ContextCompat.getColor(mContext, selectedPosition == helper.getLayoutPosition() ? R.color.white : R.color.item_label));
        helper.addOnClickListener(R.id.text);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full refresh rebinds every row, so the previously highlighted row also loses its
        // style. For example, moving from 1 to 3 redraws rows 1 and 3 along with the rest.
        notifyDataSetChanged();
    }
}
