/*
 * Holder for type 1 units that only shows its layout; bind ignores the unit, so nothing changes
 * per item.
 */
package com.syvofen.tenet.module.stairs.holder;

import android.view.View;

import com.syvofen.tenet.bean.StairsResponseUnitBean;

public class MyRecycleViewHolderOne extends MyRecycleViewHolder {

    public MyRecycleViewHolderOne(View view) {
        super(view);
    }

    @Override
    public void bind(StairsResponseUnitBean item) {

    }
}
