/*
 * Shows a list of JobFeeDetail entries as item_jobfee rows. Each row shows the materials text,
 * four fee amounts prefixed with "¥", the pay state, the pay time and the pay type. A payState of
 * 0 hides the pay time and pay type views, and any other value shows them again. onClick has no
 * body and OnClickCallback declares no methods, so rows report no taps. getItemCount reads
 * jobFees.size() directly, so the list must not be null.
 */
package com.syvofen.tenet.module.worklist.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.JobFeeDetailsBean;

import app.util.TimeTextUtil;

import java.util.List;

public class JobFeeAdapter extends RecyclerView.Adapter<JobFeeAdapter.JobFeeAdapterViewHolder> implements View.OnClickListener {
    public final String tag = "JobFeeAdapter";

    public Context context;
    public List<JobFeeDetailsBean.Data.JobFeeDetail> jobFees;
    public OnClickCallback listener = null;


    public interface OnClickCallback {
    }

    public JobFeeAdapter(Context context, List<JobFeeDetailsBean.Data.JobFeeDetail> jobFees) {
        this.context = context;
        this.jobFees = jobFees;
    }

    @Override
    public JobFeeAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_jobfee, parent, false);
        return new JobFeeAdapterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(JobFeeAdapterViewHolder holder, int position) {
        if (null != jobFees && jobFees.size() > 0) {
            // The literal text "null" is treated the same as an empty value and leaves the field
            // unchanged.
            if (!TextUtils.isEmpty(jobFees.get(position).materials) && !jobFees.get(position).materials.equals("null")) {
                holder.materialsText.setText(jobFees.get(position).materials);
            }

            // Each amount is shown in its default string form with no rounding or padding.
            holder.laborFeeText.setText("¥" + String.valueOf(jobFees.get(position).laborFee));
            holder.materialsFeeText.setText("¥" + String.valueOf(jobFees.get(position).materialsFee));
            holder.otherFeeText.setText("¥" + String.valueOf(jobFees.get(position).otherFee));
            holder.totalFeeText.setText("¥" + String.valueOf(jobFees.get(position).totalFee));


            // 未支付
            if (jobFees.get(position).payState == 0) {
                holder.payStateText.setText("未支付");
                // The else branch makes these views visible again, which matters when a holder is
                // reused for a paid row after an unpaid one.
                holder.payTimeText.setVisibility(View.GONE);
                holder.payTypeText.setVisibility(View.GONE);
            } else {
                holder.payStateText.setText("已支付");
                holder.payTimeText.setVisibility(View.VISIBLE);
                holder.payTypeText.setVisibility(View.VISIBLE);
            }

            // The pay time is written only when it is positive and is passed to the formatter as a
            // string.
            if (jobFees.get(position).payTime > 0) {
                holder.payTimeText.setText(TimeTextUtil.formatRelativeTimeString(String.valueOf(jobFees.get(position).payTime)));
            }

            // As with materials, the pay type is skipped when it is empty or the text "null".
            if (!TextUtils.isEmpty(jobFees.get(position).payType) && !jobFees.get(position).payType.equals("null")) {
                holder.payTypeText.setText(jobFees.get(position).payType);
            }

        }
    }

    @Override
    public int getItemCount() {
        return jobFees.size();
    }

    @Override
    public void onClick(View v) {

    }

    public class JobFeeAdapterViewHolder extends RecyclerView.ViewHolder {
        public TextView materialsText;
        public TextView laborFeeText;
        public TextView materialsFeeText;
        public TextView otherFeeText;
        public TextView totalFeeText;
        public TextView payStateText;
        public TextView payTimeText;
        public TextView payTypeText;

        public JobFeeAdapterViewHolder(View itemView) {
            super(itemView);
            materialsText = itemView.findViewById(R.id.materials);
            laborFeeText = itemView.findViewById(R.id.laborFee);
            materialsFeeText = itemView.findViewById(R.id.materialsFee);
            otherFeeText = itemView.findViewById(R.id.otherFee);
            totalFeeText = itemView.findViewById(R.id.totalFee);
            payStateText = itemView.findViewById(R.id.payState);
            payTimeText = itemView.findViewById(R.id.payTime);
            payTypeText = itemView.findViewById(R.id.payType);
        }
    }
}
