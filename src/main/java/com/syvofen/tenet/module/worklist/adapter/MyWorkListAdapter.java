/*
 * Shows work menu entries in a RecyclerView, each an item_worklist row with the entry's name and
 * an icon loaded by Glide, with the app logo as placeholder. The holder makes the adapter the
 * click listener of the menu layout. onBindViewHolder tags that layout with its position, and
 * onClick forwards the position with ViewName.LLMENU.
 */
package com.syvofen.tenet.module.worklist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.WorkBean;
import com.syvofen.tenet.config.AppConfig;

import java.util.List;

public class MyWorkListAdapter extends RecyclerView.Adapter<MyWorkListAdapter.WorkListViewHolder> implements View.OnClickListener {
    /**
     * There is no constructor, so context and works must be assigned directly before the adapter
     * is attached. onCreateViewHolder inflates with context, and getItemCount calls works.size().
     */
    public Context context;
    public List<WorkBean> works;
    /**
     * Optional, and while it is null, taps on a menu row are ignored.
     */
    public WorkItemListener itemListener;

    @Override
    public void onBindViewHolder(WorkListViewHolder viewHolder, int position) {
        if (works != null && works.size() > 0){
            viewHolder.titleView.setText(works.get(position).getName());

            Glide.with(context).load(works.get(position).getIconUrl())
                    .placeholder(AppConfig.getAppLogo()).into(viewHolder.iconView);

            // onClick reads this tag to know which entry was tapped.
            viewHolder.menuLayout.setTag(position);
        }
    }

    @Override
    public WorkListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_worklist, viewGroup, false);
        return new WorkListViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return works.size();
    }

    @Override
    public void onClick(View view) {
        // The cast unboxes the position stored as the tag during binding.
        int position = (int) view.getTag();
        if (itemListener != null){
            switch (view.getId()) {
                case R.id.ll_menu:// 点击菜单
                    itemListener.onItemAction(view, ViewName.LLMENU, position);
                    break;

            }
        }
    }

    public enum ViewName {LLMENU}

    public class WorkListViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView titleView;
        public LinearLayout menuLayout;

        public WorkListViewHolder(View view) {
            super(view);
            menuLayout = (LinearLayout) view.findViewById(R.id.ll_menu);
            menuLayout.setOnClickListener(MyWorkListAdapter.this);
            iconView = (ImageView) view.findViewById(R.id.menu_iv);
            titleView = (TextView) view.findViewById(R.id.menu_tv);
        }
    }

    public interface WorkItemListener {
        void onItemAction(View view, ViewName viewName, int position);
    }
}
