/*
 * Adds a fixed left gap before every list item except the one at layout position 0. The top, right
 * and bottom offsets are left untouched, so the spacing runs only between neighbouring items.
 */
package com.syvofen.tenet.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 管家列表项间距
 */
public class HouseKeeperDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public HouseKeeperDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        int position = parent.getChildLayoutPosition(view);
        // 第一项左侧不留间距
        if (position == 0){
            outRect.left = 0;
        }
    }
}
