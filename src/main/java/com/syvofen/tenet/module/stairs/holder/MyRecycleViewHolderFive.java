/*
 * Shows a unit's name next to a floor button. The button's FloorClickListener reads the unit field
 * at tap time, and bind sets that field before it updates the name.
 */
package com.syvofen.tenet.module.stairs.holder;

import android.view.View;
import android.widget.TextView;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.StairsResponseUnitBean;

import app.shared.core.module.stairs.callback.StairsCallback;

public class MyRecycleViewHolderFive extends MyRecycleViewHolder {
    public TextView floorName;
    public TextView floorButton;
    public StairsResponseUnitBean unit;
    public StairsCallback listener;
    public final String tag="MyRecycleViewHolderFive";
    public MyRecycleViewHolderFive(View view,StairsCallback mListener) {
        super(view);
        listener = mListener;
        floorName = view.findViewById(R.id.floor_name);
        floorButton = view.findViewById(R.id.stairs_floor_bt);

        // The listener keeps this holder rather than a unit, so a tap reports whatever unit the
        // latest bind stored.
        floorButton.setOnClickListener(new FloorClickListener(this,mListener));
    }

    @Override
    public void bind(StairsResponseUnitBean item) {
        this.unit = item;
        floorName.setText(item.getDchName());

    }
}
