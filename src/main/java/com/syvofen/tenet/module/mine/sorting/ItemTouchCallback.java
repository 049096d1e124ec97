/*
 * Drives drag and swipe gestures for a RecyclerView through ItemTouchHelper. Drags between items
 * of the same view type, and swipes, are reported to an ItemCallback by adapter position. View
 * holders that implement RefreshCallback are told when a drag or swipe starts and when the gesture
 * ends. Swiped rows fade as they move and regain full opacity in clearView. Grid layouts allow
 * dragging in four directions with no swipe; other layouts drag vertically and swipe sideways.
 */
package com.syvofen.tenet.module.mine.sorting;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.list.callback.ItemCallback;
import app.list.callback.RefreshCallback;

/**
 * 拖拽和滑动方向监听
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {
    /**
     * Receives the move and swipe positions; it must be set before the first gesture reaches
     * onMove or onSwiped.
     */
    public ItemCallback dataAdapter;

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Restores the opacity that onChildDraw lowered during a swipe, so a row that settles back
        // or is reused is not left faded.
        viewHolder.itemView.setAlpha(1.0f);
        if (viewHolder instanceof RefreshCallback) {
            ((RefreshCallback) viewHolder).onRefresh();
        }
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Opacity falls linearly with horizontal travel: on a 400 px wide row, a dX of -100
            // gives 1 - 100/400 = 0.75, and at the full width it reaches 0.
            final float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning false refuses the swap, so an item can only be dropped onto an item of its own
        // view type.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        dataAdapter.shouldSelect(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The idle state is skipped, so only the start of a gesture is forwarded: a drag turns
        // refreshing on, and a swipe turns it off.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof RefreshCallback) {
                RefreshCallback dragRefresh = (RefreshCallback) viewHolder;
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    dragRefresh.setRefreshing(true);
                } else {
                    dragRefresh.setRefreshing(false);
                }
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Only the adapter position is reported; the swipe direction is ignored.
        dataAdapter.onItemSelected(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

}
