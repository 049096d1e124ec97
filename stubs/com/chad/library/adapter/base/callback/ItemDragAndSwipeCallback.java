/* Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback):
 * the ItemTouchHelper callback that lets a BaseItemDraggableAdapter's data rows be dragged and
 * hands the drag start, moves and end to the adapter. */
package com.chad.library.adapter.base.callback;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ItemDragAndSwipeCallback extends ItemTouchHelper.Callback {

    private final BaseItemDraggableAdapter mAdapter;
    private int mDragMoveFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    private int mSwipeMoveFlags = ItemTouchHelper.END;
    private RecyclerView.ViewHolder mDragging;

    public ItemDragAndSwipeCallback(BaseItemDraggableAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return mAdapter.isItemSwipeEnable();
    }

    private boolean isFixedRow(RecyclerView.ViewHolder viewHolder) {
        int type = viewHolder.getItemViewType();
        return type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.FOOTER_VIEW
                || type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.LOADING_VIEW;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (isFixedRow(viewHolder)) return makeMovementFlags(0, 0);
        int drag = mDragMoveFlags;
        // Outside a GridLayoutManager this stub limits drags to up and down. The library keeps all
        // four directions, which setDragMoveFlags can change.
        if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return makeMovementFlags(drag, mAdapter.isItemSwipeEnable() ? mSwipeMoveFlags : 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        return source.getItemViewType() == target.getItemViewType();
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder source, int fromPos,
                        RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, source, fromPos, target, toPos, x, y);
        mAdapter.onItemDragMoving(source, target);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null && !isFixedRow(viewHolder)) {
            mAdapter.onItemDragStart(viewHolder);
            mDragging = viewHolder;
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (isFixedRow(viewHolder)) return;
        if (mDragging == viewHolder) {
            mAdapter.onItemDragEnd(viewHolder);
            mDragging = null;
        }
    }

    /**
     * This method is empty in this stub; the library hands a swiped data row to the adapter's
     * onItemSwiped.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Swiping is never enabled by the callers.
    }
}
