/* Stand-in for BannerViewPager 3.1 (com.zhpan.bannerview.BaseViewHolder): the holder of one banner
 * page, with small helpers to find and fill the page's views. */
package com.zhpan.bannerview;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public void setText(int viewId, String text) {
        View view = findView(viewId);
        if (view instanceof TextView) ((TextView) view).setText(text);
    }

    public void setText(int viewId, int textRes) {
        View view = findView(viewId);
        if (view instanceof TextView) ((TextView) view).setText(textRes);
    }

    public void setTextColor(int viewId, int textColor) {
        View view = findView(viewId);
        if (view instanceof TextView) ((TextView) view).setTextColor(textColor);
    }

    public void setImageResource(int viewId, int resId) {
        View view = findView(viewId);
        if (view instanceof ImageView) ((ImageView) view).setImageResource(resId);
    }

    public void setBackgroundResource(int viewId, int resId) {
        findView(viewId).setBackgroundResource(resId);
    }

    public void setVisibility(int viewId, int visibility) {
        findView(viewId).setVisibility(visibility);
    }

    public void setOnClickListener(int viewId, View.OnClickListener clickListener) {
        findView(viewId).setOnClickListener(clickListener);
    }
}
