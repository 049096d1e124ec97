/*
 * Shows job entries in a RecyclerView, one item_job row per entry, and reports taps on a row's
 * detail area to a listener. Each holder makes the adapter itself the click listener of its detail
 * layout. onBindViewHolder fills the row's text and stores the row position as that layout's tag,
 * and onClick reads the tag back and forwards it with ViewName.job_detail. The adapter keeps the
 * caller's list by reference instead of copying it.
 */
package com.syvofen.tenet.module.worklist.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.JobListBean;

import app.util.TimeTextUtil;

import java.util.List;

public class JobListAdapter extends RecyclerView.Adapter<JobListAdapter.JobListAdapterViewHolder> implements View.OnClickListener {
    public final String TAG = "JobListAdapter";

    public Context context;
    public List<JobListBean.JobBean> jobs;
    /**
     * Stays null until setItemListener is called, and onClick ignores taps while it is null.
     */
    public JobListItemListener itemListener = null;

    public JobListAdapter(Context context, List<JobListBean.JobBean> jobs){
        this.context = context;
        this.jobs = jobs;
    }

    @Override
    public void onBindViewHolder(JobListAdapterViewHolder viewHolder, int i) {
        if (jobs != null && jobs.size() > 0){
            // onClick reads back the position saved here, so a tap reports the index the row had
            // when it was last bound.
            viewHolder.detailLayout.setTag(i);
            // Content is only written when it is non-empty and not the literal text "null".
            if (!TextUtils.isEmpty(jobs.get(i).content) && !jobs.get(i).content.equals("null")){
                viewHolder.contentView.setText(jobs.get(i).content);
            }
            viewHolder.submitDateView.setText(jobs.get(i).content + "");
            // submitDate goes through String.valueOf, so whatever type it holds reaches the
            // formatter as its string form.
            viewHolder.submitDateView.setText(TimeTextUtil.formatRelativeTimeString(String.valueOf(jobs.get(i).submitDate)));
            // Appending an empty string makes setText take a String, so a numeric fee is shown as
            // text instead of being read as a resource id.
            viewHolder.totalFeeView.setText(jobs.get(i).totalFee + "");
            viewHolder.jobNoView.setText(jobs.get(i).jobNo);
            viewHolder.unitNameView.setText(jobs.get(i).unitName);
        }
    }

    @Override
    public JobListAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_job, viewGroup, false);
        return new JobListAdapterViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return jobs.size();
    }

    public void setItemListener(JobListItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        if (itemListener != null){
            switch (view.getId()) {
                case R.id.ll_detail://点击详情
                    itemListener.onItemAction(view, ViewName.job_detail, position);
                    break;
            }
        }
    }

    public enum ViewName {job_detail}

    public class JobListAdapterViewHolder extends RecyclerView.ViewHolder {
        public TextView contentView;
        public TextView submitDateView;
        public TextView totalFeeView;
        public TextView jobNoView;
        public TextView unitNameView;

        public LinearLayout detailLayout;

        public JobListAdapterViewHolder(View view) {
            super(view);
            contentView = (TextView) view.findViewById(R.id.content);
            submitDateView = (TextView) view.findViewById(R.id.submitDate);
            totalFeeView = (TextView) view.findViewById(R.id.totalFee);
            jobNoView = (TextView) view.findViewById(R.id.jobNo);
            unitNameView = (TextView) view.findViewById(R.id.unitName);

            detailLayout = (LinearLayout) view.findViewById(R.id.ll_detail);
            // Every row shares this one listener, and the position tag set in onBindViewHolder
            // tells the rows apart.
            detailLayout.setOnClickListener(JobListAdapter.this);
        }
    }

    public interface JobListItemListener {
        void onItemAction(View view, ViewName viewName, int position);
    }
}
