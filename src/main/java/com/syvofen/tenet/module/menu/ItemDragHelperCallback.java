/*
 * Lets the user drag items to reorder them and turns swiping off. Grid layouts allow drags in all
 * four directions, and other layouts only up and down. A move is refused when source and target
 * have different view types. An adapter that implements PageChangeListener gets the source and
 * target positions and does the data move itself. A view holder that implements ActionListener
 * gets onCancel when a drag or other non-idle action starts and onConfirm in clearView when the
 * interaction ends. Long press drag is disabled, so a drag only starts when code calls startDrag
 * on the ItemTouchHelper.
 */
package com.syvofen.tenet.module.menu;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import h.s.a.l.callback.ActionListener;
import h.s.a.l.callback.PageChangeListener;

/**
 * ItemTouchHelper回调处理
 */

public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // ItemTouchHelper calls clearView once the item is released and its animation is done, so
        // onConfirm marks the end of the drag.
        if (viewHolder instanceof ActionListener) {
            ActionListener listener = (ActionListener) viewHolder;
            listener.onConfirm();
        }
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int dragFlag = 0;
        if (manager instanceof GridLayoutManager
                || manager instanceof StaggeredGridLayoutManager) {
            dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // Swipe flags are zero, so the empty onSwiped is never reached.
        int swipeFlag = 0;
        return makeMovementFlags(dragFlag, swipeFlag);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, final RecyclerView.ViewHolder target) {
        // Returning false here leaves the dragged item where it is over a target of another view
        // type.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Returning true tells the helper the move was accepted. The adapter has to update its
        // data and notify, otherwise the rows snap back.
        if (adapter instanceof PageChangeListener) {
            ((PageChangeListener) adapter).onPageChanged(source.getAdapterPosition(), target.getAdapterPosition());
        }
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionstate) {
        // The helper reports IDLE when the selection is cleared, often with a null holder, so only
        // a starting drag gets onCancel.
        if (actionstate != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ActionListener) {
            ActionListener listener = (ActionListener) viewHolder;
            listener.onCancel();
        }
        super.onSelectedChanged(viewHolder, actionstate);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
