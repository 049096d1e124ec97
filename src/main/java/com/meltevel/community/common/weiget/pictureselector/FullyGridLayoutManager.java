/*
 * Forwards the span count, orientation and reverse flag unchanged to GridLayoutManager and
 * overrides nothing, so it measures and lays out rows exactly as its parent does.
 */
package com.meltevel.community.common.weiget.pictureselector;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager for picture grids placed inside scrolling forms; the grid is laid out at its
 * full height (RecyclerView measures all rows under wrap_content).
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
