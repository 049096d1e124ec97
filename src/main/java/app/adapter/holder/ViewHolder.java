/*
 * Caches the child views of one inflated row. A new holder inflates its layout once and stores
 * itself as the row view's tag, which lets obtain hand it back when that view is recycled.
 * findView searches by id once and keeps the result in a SparseArray, and the setters look up
 * views through that cache.
 */
package app.adapter.holder;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    public final SparseArray<View> views;
    public int position;
    public View itemView;

    public ViewHolder(Context context, ViewGroup container, int layoutId, int position, boolean useHolder) {
        this.position = position;
        views = new SparseArray<View>();
        // attachToRoot is false, so the parent only provides layout params and the caller attaches
        // the view.
        itemView = LayoutInflater.from(context).inflate(layoutId, container, false);
        // setting holder to itemView
        itemView.setTag(this);
    }

    public static ViewHolder obtain(Context context, View itemView, ViewGroup container, int layoutId, int position, boolean useHolder) {
        ViewHolder holder;
        if (itemView == null) {
            holder = new ViewHolder(context, container, layoutId, position, useHolder);
        } else {
            // A recycled view must carry the ViewHolder tag set in the constructor; any other tag
            // throws ClassCastException.
            holder = (ViewHolder) itemView.getTag();
            itemView.setTag(holder);
        }
        return holder;
    }

    public View getItemView() {
        return itemView;
    }

    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // A missing id stores null, so the next call for that id searches the row again.
            views.put(viewId, view);
        }
        // Unchecked cast: the type is only checked on assignment, so setText on an id that belongs
        // to an ImageView throws ClassCastException.
        return (T) view;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = findView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setText(int viewId, String value) {
        TextView view = findView(viewId);
        view.setText(value);
        return this;
    }
}
