/*
 * Binds permission items to rows showing the module title and a checked or unchecked icon, and
 * finds an item's row by its module code.
 */
package com.meltevel.community.common.permission.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltevel.community.R;
import com.meltevel.community.common.permission.bean.PermissionModule;

import app.permission.data.PermissionItem2;

import java.util.List;

public class PermissionItemAdapter extends BaseQuickAdapter<PermissionItem2, BaseViewHolder> {

    public PermissionItemAdapter(@Nullable List<PermissionItem2> data) {
        super(data);
        // The row layout is set directly on the inherited field rather than through the super
        // constructor.
        this.mLayoutResId = R.layout.permission_item;
    }

    @Override
    public void convert(BaseViewHolder helper, PermissionItem2 item) {

        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(item.getModule().getTitle());

        // Checked items get the open colour and checked icon. All others get the close colour and
        // normal icon.
        if (item.isChecked()) {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.permission_open));
            helper.setImageResource(R.id.ivCheck, R.mipmap.ic_permission_check_checked);
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.permission_close));
            helper.setImageResource(R.id.ivCheck, R.mipmap.ic_permission_check_normal);
        }

        // Registers the container for child clicks, which BaseQuickAdapter reports through its
        // item child click listener.
        helper.addOnClickListener(R.id.llContainer);
    }


    /**
     * Returns the index of the first item whose module code equals the given module's code. It
     * returns -1 for a null module or when nothing matches.
     */
    public int findPositionOf(PermissionModule module) {
        if(module == null)
            return -1;

        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getModule().getCode() == module.getCode())
                return i;
        }
        return -1;
    }
}
