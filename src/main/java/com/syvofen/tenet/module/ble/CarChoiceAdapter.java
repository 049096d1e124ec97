/*
 * Single-choice list of MyCar entries, each shown with its car number and a checkbox. Checking a
 * box clears the previous selection and posts an EventOpenBrake of type CHOICE_CAR with that car's
 * number on the default EventBus. checkedStates holds one flag per entry of the constructor list.
 * selectedPosition records the last selected row, or -1 when none is selected.
 */
package com.syvofen.tenet.module.ble;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseAdapter;
import com.syvofen.tenet.base.BaseHolder;
import com.syvofen.tenet.bean.EventBrake.EventOpenBrake;
import com.syvofen.tenet.bean.EventBrake.OpenBrakeType;
import com.syvofen.tenet.db.bean.MyCar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CarChoiceAdapter extends BaseAdapter<MyCar> {
    public List<MyCar> items = new ArrayList<>();
    /**
     * Filled with one false flag per list entry at construction; rows added later have no flag,
     * which bindItem handles through its size check.
     */
    public Vector<Boolean> checkedStates;
    public int selectedPosition;

    public CarChoiceAdapter(Context context, List<MyCar> list, int layoutId) {
        super(context, list, layoutId);
        checkedStates = new Vector<>();
        selectedPosition = -1;
        for (int i = 0; i < list.size(); i++) {
            checkedStates.add(false);
        }
    }

    /**
     * Clears the previous flag, then flips the new one. Selecting a different row turns it true.
     * Reselecting the current row, for example 2, first sets it false and then flips it back to
     * true.
     */
    public void selectPosition(int position) {
        if (selectedPosition != -1) {
            checkedStates.setElementAt(false, selectedPosition);
        }
        checkedStates.setElementAt(!checkedStates.elementAt(position), position);
        selectedPosition = position;
        // Rebinding every row makes the previously checked box show as unchecked.
        notifyDataSetChanged();

    }

    @Override
    public void bindItem(BaseHolder holder, MyCar car, int position) {
        //设置车牌
        holder.setText2(R.id.car_number_tv, car.carNumber);
        //设置选中事件
        CheckBox checkBox = (CheckBox) holder.findView(R.id.choice_cb);
        // The stored state is applied with no listener attached, so applying it does not run the
        // listener, which is set afterwards.
        checkBox.setOnCheckedChangeListener(null);
        if (position < checkedStates.size() && checkedStates.elementAt(position)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking a box has an effect; unchecking one by tapping leaves
                // checkedStates and selectedPosition unchanged.
                if (isChecked) {
                    selectPosition(position);
                    EventBus.getDefault().post(new EventOpenBrake(OpenBrakeType.CHOICE_CAR, car.carNumber));
                }
            }
        });
    }
}
