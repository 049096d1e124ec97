/*
 * Lists GuardMac entries with a checkbox on each row and tracks one chosen row. checkedStates
 * holds a flag per item, and selectGuard updates that flag and redraws the list. convert reads the
 * flag back when it binds a row and routes the user's checks into selectGuard.
 */
package com.meltevel.door.ble;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltevel.door.R;
import com.meltevel.door.bean.GuardMac;

import java.util.List;
import java.util.Vector;

/**
 * 选择门禁
 */

public class ChoiceGuardAdapter extends BaseQuickAdapter<GuardMac, BaseViewHolder> {
    /**
     * Sized once from the list given to the constructor, with every flag starting false.
     */
    public Vector<Boolean> checkedStates = new Vector<>();
    public int selectedPosition = -1;

    public ChoiceGuardAdapter(List<GuardMac> data, int layoutId) {
        super(layoutId, data);
        for (int i = 0; i < data.size(); i++) {
            checkedStates.add(false);
        }
    }

    public void selectGuard(int position) {
        if (selectedPosition != -1) {
            checkedStates.setElementAt(false, selectedPosition);
        }
        // Clearing first and then toggling means choosing the current row again keeps it checked.
        // For example, with selectedPosition 2, selectGuard(2) sets index 2 to false and then
        // flips it back to true.
        checkedStates.setElementAt(!checkedStates.elementAt(position), position);
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, GuardMac item) {
        holder.setText(R.id.tv_dcn, item.getDcn());
        holder.setText(R.id.tv_buname, item.getBuName());
        // The literal text "null" counts as no name. With a real name, tv_buname is hidden and the
        // name appears in full-width parentheses; otherwise tv_dname repeats the business name
        // after a space.
        if (item.getDname() != null && !item.getDname().equals("") && !item.getDname().equals("null")) {
            holder.setGone(R.id.tv_buname, true);
            holder.setText(R.id.tv_dname, "（" + item.getDname() + "）");
        } else {
            holder.setGone(R.id.tv_buname,false);
            holder.setText(R.id.tv_dname," "+item.getBuName());
        }
        CheckBox checkBox = holder.getView(R.id.choice_cb);
        // The listener is removed before the state is set, so restoring a recycled row's checkbox
        // does not call selectGuard and start another full refresh.
        checkBox.setOnCheckedChangeListener(null);
        if (checkedStates.size() > 0) {
            if (checkedStates.elementAt(holder.getLayoutPosition())) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        } else {
            checkBox.setChecked(false);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    selectGuard(holder.getLayoutPosition());
            }
        });
    }
}
