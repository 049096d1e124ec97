/*
 * Adds spacing below every grid item and to the left of every item except those in the first
 * column.
 */
package com.syvofen.tenet.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutDecoration extends RecyclerView.ItemDecoration {

    public int spacing;
    public int spanCount;

    public GridLayoutDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = spacing;
        outRect.left = spacing;

        int position = parent.getChildLayoutPosition(view);

        // 每行第一列左侧不留间距
        if ((position % spanCount) == 0){
            outRect.left = 0;
        }
    }
}
