/*
 * Holder for type 2 units whose layout carries a refresh view. A tap on that view goes through
 * RefreshClickListener to the callback's onRefresh, and bind ignores the unit.
 */
package com.syvofen.tenet.module.stairs.holder;

import android.view.View;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.StairsResponseUnitBean;

import app.shared.core.module.stairs.callback.StairsCallback;

public class MyRecycleViewHolderTwo extends MyRecycleViewHolder {

    public StairsCallback listener;
    public MyRecycleViewHolderTwo(View view,StairsCallback mListener) {
        super(view);
        listener = mListener;
        View v = view.findViewById(R.id.refresh);
        // The listener is set once when the holder is created, since refreshing needs no unit
        // data.
        v.setOnClickListener(new RefreshClickListener(this,mListener));
    }

    @Override
    public void bind(StairsResponseUnitBean item) {

    }
}
