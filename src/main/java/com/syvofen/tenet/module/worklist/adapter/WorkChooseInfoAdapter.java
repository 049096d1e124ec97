/*
 * Shows a list of ChooseInfoBean.InfoBean names in a RecyclerView and reports taps through
 * OnItemClickListener. The adapter itself is the click listener for every row. onBindViewHolder
 * stores the row position in the row layout's tag, and onClick reads that tag back to tell the
 * listener which row was tapped. The context, items and itemClickListener fields are public and
 * set by the caller, and context must be set before the first onCreateViewHolder call because
 * inflation uses it.
 */
package com.syvofen.tenet.module.worklist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ChooseInfoBean;

import java.util.List;

public class WorkChooseInfoAdapter extends RecyclerView.Adapter<WorkChooseInfoAdapter.WorkChooseInfoViewHolder> implements View.OnClickListener {
    public Context context;
    public List<ChooseInfoBean.InfoBean> items;
    public WorkChooseInfoAdapter.OnItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(WorkChooseInfoViewHolder holder, int position) {
        if(items!=null && items.size()>0){
            // The tag carries the position so the one shared onClick handler can tell rows apart.
            holder.chooseLayout.setTag(position);
            holder.nameText.setText(items.get(position).getName());
        }
    }

    @Override
    public WorkChooseInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chooseinfo, parent, false);
        return new WorkChooseInfoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never asks to bind a position.
        return items == null ? 0 : items.size();
    }

    public class WorkChooseInfoViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout chooseLayout;
        public TextView nameText;

        public WorkChooseInfoViewHolder(View view) {
            super(view);
            chooseLayout = view.findViewById(R.id.ll_choose);
            // One listener, the adapter itself, serves every row, and the row identity comes from
            // the tag set at bind time.
            chooseLayout.setOnClickListener(WorkChooseInfoAdapter.this);
            nameText = view.findViewById(R.id.tv_name);
        }
    }

    @Override
    public void onClick(View view) {
        // The tag holds the position the row had when it was last bound.
        int position= (Integer) view.getTag();
        if (itemClickListener == null)
            return;
        // ll_choose is the only view wired to this listener, and it maps to LLCHOOSE.
        if(view.getId()== R.id.ll_choose){
            itemClickListener.onItemClick(view, ViewName.LLCHOOSE,position);
        }

    }

    /**
     * Names the view inside a row that was tapped. LLCHOOSE is the only constant so far.
     */
    public enum ViewName {
        LLCHOOSE,
    }

    public interface OnItemClickListener{
        void onItemClick(View view, ViewName viewName, int position);
    }
}
