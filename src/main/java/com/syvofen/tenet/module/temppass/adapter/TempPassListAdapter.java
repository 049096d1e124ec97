/*
 * Binds each TempPass to a temppass_item_list row, filling in name, type, validity, creation time
 * and an optional remark. It registers the delete and call views as child-click targets that the
 * hosting activity handles.
 */
package com.syvofen.tenet.module.temppass.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.temppass.TempPass;

import app.util2.StringUtils2;
import app.util2.ViewUtils;

import java.util.List;

public class TempPassListAdapter extends BaseQuickAdapter<TempPass, BaseViewHolder> {
    public TempPassListAdapter(@Nullable List<TempPass> data) {
        super(R.layout.temppass_item_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TempPass item) {
        helper.setText(R.id.name_text, item.getName());
        helper.setText(R.id.type_text, item.getTypeStr());
        if (!StringUtils2.isEmpty(item.getTimeStr()))
            helper.setText(R.id.time_text, "有效期：" + item.getTimeStr());
        else
            helper.setText(R.id.time_text, "有效期：-");
        helper.setText(R.id.create_time_text, "创建时间：" + item.getCreateTimeStr());
        if (!StringUtils2.isEmpty(item.getContent())) {
            // With this adapter library, setGone(id, true) shows the view and false hides it, so
            // the remark row appears only when content is non-empty.
            helper.setGone(R.id.remark_layout, true);
            helper.setText(R.id.remark_edit, "备注：" + item.getContent());
        } else
            helper.setGone(R.id.remark_layout, false);
        // setVisible hides with INVISIBLE, so the call icon keeps its space in rows without a
        // mobile number.
        helper.setVisible(R.id.call_image, !StringUtils2.isEmpty(item.getMobile()));
        ViewUtils.setDebouncedClick(helper.getView(R.id.delete_text));
        helper.addOnClickListener(R.id.delete_text);
        helper.addOnClickListener(R.id.call_image);
    }
}
