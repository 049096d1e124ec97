/*
 * Single-choice list of GuardMacBean entries that shows their getDcn, getBuName and getDname
 * values with a checkbox. Selection works as in CarChoiceAdapter: selectPosition clears the
 * previous flag in checkedStates, flips the chosen one and rebinds. This class assigns neither
 * checkedStates nor selectedPosition, so callers set both before any row is bound or selected.
 */
package com.syvofen.tenet.module.ble;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseAdapter;
import com.syvofen.tenet.base.BaseHolder;
import com.syvofen.tenet.db.bean.GuardMacBean;

import java.util.Vector;

public class ChoiceGuardAdapter extends BaseAdapter<GuardMacBean> {
    public Vector<Boolean> checkedStates;
    public int selectedPosition;

    public void selectPosition(int position) {
        if (selectedPosition != -1) {
            checkedStates.setElementAt(false, selectedPosition);
        }
        checkedStates.setElementAt(!checkedStates.elementAt(position), position);
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(BaseHolder holder, GuardMacBean bean, int position) {
        holder.setText2(R.id.tv_dcn,bean.getDcn());
        holder.setText2(R.id.tv_buname,bean.getBuName());
        // A dname counts as missing when it is null, empty or the literal text "null". In that
        // case the buName view is hidden and the buName value is shown in the dname view, with a
        // leading space.
        if (bean.getDname() != null && !bean.getDname().equals("") && !bean.getDname().equals("null")) {
            holder.setText2(R.id.tv_dname,"（"+bean.getDname()+"）");
        } else {
            holder.setVisibility2(R.id.tv_buname,View.GONE);
            holder.setText2(R.id.tv_dname," "+bean.getBuName());
        }
        //设置选中事件
        CheckBox checkBox = (CheckBox) holder.findView(R.id.choice_cb);
        // The listener is attached before the stored state is applied. As a result,
        // setChecked(true) on an unchecked box calls selectPosition for this row, which leaves its
        // flag true and requests another rebind.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectPosition(position);
                }
            }
        });
        // The size check only skips an empty vector. A non-empty vector needs a flag for every
        // bound position.
        if (checkedStates.size() > 0 && checkedStates.elementAt(position)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    protected ChoiceGuardAdapter() {
        super(null, null, 0);
    }
}
