/*
 * Base for the stair list holders, letting one adapter hold all five layouts; each subclass
 * renders a unit in bind.
 */
package com.syvofen.tenet.module.stairs.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syvofen.tenet.bean.StairsResponseUnitBean;

public abstract class MyRecycleViewHolder extends RecyclerView.ViewHolder{

    public MyRecycleViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(StairsResponseUnitBean item);
}
