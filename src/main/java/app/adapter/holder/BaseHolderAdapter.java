/*
 * Base for list adapters that keep one list of items. For each row, getView gets a holder
 * (recycled or newly inflated), gives it and the row's item to the subclass's convert to fill in,
 * and returns the holder's row view.
 */
package app.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseHolderAdapter<T> extends BaseAdapter {
    /**
     * The list is kept by reference, so outside changes appear on the next getCount or getItem; a
     * null list makes getCount throw.
     */
    public List<T> items;
    public Context context;
    public LayoutInflater inflater;
    public final int layoutId;
    /**
     * Holds the holder from the most recent getView call; it is overwritten for every row drawn.
     */
    public ViewHolder currentHolder;
    public boolean useHolder;

    public BaseHolderAdapter(Context context, List<T> itemList, int layoutId, boolean useHolder) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = itemList;
        this.layoutId = layoutId;
        this.useHolder = useHolder;
    }

    public final ViewHolder getHolder(int pos, View itemView, ViewGroup container, boolean useHolder) {
        return ViewHolder.obtain(context, itemView, container, layoutId, pos, useHolder);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The id is just the position, so ids do not follow an item when the list changes.
        return pos;
    }

    public abstract void convert(ViewHolder holder, T item);

    @Override
    public View getView(int pos, View itemView, ViewGroup container) {
        currentHolder = getHolder(pos, itemView, container, useHolder);
        convert(currentHolder, getItem(pos));
        return currentHolder.getItemView();
    }
}
