/*
 * Lists operation buttons as one item_jobop_text row each, showing each BtnBean's name, and passes
 * taps on a row to a listener. The holder makes the adapter the click listener of the row's choose
 * layout. onBindViewHolder tags that layout with its position, and onClick turns the tag back into
 * a position reported with ViewName.LLCHOOSE.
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
import com.syvofen.tenet.bean.BtnBean;

import java.util.List;

public class JobOpAdapter extends RecyclerView.Adapter<JobOpAdapter.JobOpViewHolder> implements View.OnClickListener{
    public final String TAG = "JobOpAdapter";

    public Context context;
    public List<BtnBean> buttons;
    /**
     * Null until setItemListener is called, and taps are dropped while no listener is set.
     */
    public JobOpItemListener itemListener = null;

    public JobOpAdapter(Context context, List<BtnBean> buttons){
        this.context = context;
        this.buttons = buttons;
    }

    @Override
    public void onBindViewHolder(JobOpViewHolder viewHolder, int i) {
        if (buttons != null && buttons.size() > 0){
            // onClick depends on this tag, because it is the only link from a tapped view back to
            // its button index.
            viewHolder.chooseLayout.setTag(i);
            viewHolder.nameView.setText(buttons.get(i).getName());

        }
    }

    @Override
    public JobOpViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_jobop_text, viewGroup, false);
        return new JobOpViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return buttons.size();
    }

    public void setItemListener(JobOpItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onClick(View view) {
        // The tag is the boxed int stored in onBindViewHolder, and this cast unboxes it.
        int position = (int) view.getTag();
        if (itemListener != null){
            switch (view.getId()) {
                case R.id.ll_choose:
                    itemListener.onItemAction(view, ViewName.LLCHOOSE, position);
                    break;

            }
        }
    }

    public enum ViewName {LLCHOOSE}

    public class JobOpViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public LinearLayout chooseLayout;

        public JobOpViewHolder(View view) {
            super(view);

            chooseLayout = (LinearLayout) view.findViewById(R.id.ll_choose);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            // All rows share the adapter as listener, so the position tag is what identifies the
            // tapped button.
            chooseLayout.setOnClickListener(JobOpAdapter.this);
        }
    }

    public interface JobOpItemListener {
        void onItemAction(View view, ViewName viewName, int position);
    }
}
