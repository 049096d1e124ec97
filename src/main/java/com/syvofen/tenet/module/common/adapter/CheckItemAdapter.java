/*
 * Renders CheckItem rows for a single choice: each row shows the item's name and a check mark only
 * when its id equals selectedId. Row-container clicks go to the adapter's child-click listener, so
 * the caller decides what choosing an item does.
 */
package com.syvofen.tenet.module.common.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util2.ViewUtils;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.common.CheckItem;

import java.util.List;

public class CheckItemAdapter extends BaseQuickAdapter<CheckItem, BaseViewHolder> {

    public int selectedId = -1;

    public CheckItemAdapter(@Nullable List<CheckItem> data, int selectedId) {
        super(R.layout.check_item_list, data);
        this.selectedId = selectedId;
    }

    @Override
    public void convert(BaseViewHolder helper, CheckItem item) {
        helper.setText(R.id.tvTitle, item.getName());
        // selectedId is read at bind time, so changing it affects only rows bound afterwards.
        helper.setVisible(R.id.ivCheck, item.getId() == selectedId);
        ViewUtils.applyClickEffect(helper.getView(R.id.llContainer));
        helper.addOnClickListener(R.id.llContainer);
    }
}
