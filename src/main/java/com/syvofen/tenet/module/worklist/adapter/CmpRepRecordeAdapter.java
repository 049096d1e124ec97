/*
 * Shows a list of CmpRepRecordeBean records as rows in a RecyclerView and reports taps on each
 * row's container to one OnItemClickListener. Each view holder registers the adapter itself as the
 * click handler of its container. onBindViewHolder stores the row's adapter position as that
 * container's tag and fills in the state, the type name and the submit time. onClick reads the tag
 * back and passes it to the listener together with ViewName.LLRECORDE. Taps are dropped until
 * setListener has been given a listener.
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
import com.syvofen.tenet.bean.CmpRepRecordeBean;
import com.syvofen.tenet.view.TextViewBorder;

import app.util.TimeTextUtil;

import java.util.List;

public class CmpRepRecordeAdapter extends RecyclerView.Adapter<CmpRepRecordeAdapter.CmpRepRecordeViewHolder> implements View.OnClickListener {
    public final String tag = "CmpRepRecordeAdapter";
    public Context context;
    public List<CmpRepRecordeBean> records;
    /**
     * Stays null until setListener is called, and onClick only calls it when it is non-null.
     */
    public CmpRepRecordeAdapter.OnItemClickListener listener = null;

    public CmpRepRecordeAdapter(Context context, List<CmpRepRecordeBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public CmpRepRecordeAdapter.CmpRepRecordeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_cmpreprecorde, parent, false);
        return new CmpRepRecordeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CmpRepRecordeViewHolder holder, int position) {
        // A null or empty list binds nothing.
        if (records != null && records.size() > 0) {
            // onClick casts this tag back to Integer, so the tag has to be set on every bind,
            // before the row can be tapped.
            holder.container.setTag(position);
            // A waitPay of 1 shows the pending-payment text in place of currentState. An empty
            // currentState leaves the state text as it was.
            if (records.get(position).getWaitPay() == 1) {
                holder.stateText.setText("待支付");
            } else {
                if (!TextUtils.isEmpty(records.get(position).getCurrentState())) {
                    holder.stateText.setText(records.get(position).getCurrentState());
                }
            }

            // The type name is busiName followed by busiSubName in parentheses, so "A" and "B"
            // give "A (B)". Either part is left out when it is empty.
            StringBuffer stringBuffer = new StringBuffer();
            if (!TextUtils.isEmpty(records.get(position).getBusiName())) {
                stringBuffer.append(records.get(position).getBusiName());
            }

            if (!TextUtils.isEmpty(records.get(position).getBusiSubName())) {
                stringBuffer.append(" (" + records.get(position).getBusiSubName() + ")");
            }
            holder.typeNameText.setText(stringBuffer.toString());

            // submitDate is a numeric string passed through Long.parseLong, and a non-numeric
            // value throws NumberFormatException.
            if (!TextUtils.isEmpty(records.get(position).getSubmitDate())) {
                holder.timeText.setText(TimeTextUtil.formatRelativeTime(Long.parseLong(records.get(position).getSubmitDate())));
            }
        }

    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public void setListener(CmpRepRecordeAdapter.OnItemClickListener l) {
        listener = l;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        // Only the ll_recorde container has this listener registered, so the id check passes only
        // for taps on that container.
        if (listener != null && v.getId() == R.id.ll_recorde) {
            listener.onItemClick(v, ViewName.LLRECORDE, position);
        }
    }

    public class CmpRepRecordeViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView typeNameText;
        public TextViewBorder stateText;
        public TextView timeText;

        public CmpRepRecordeViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_recorde);
            container.setOnClickListener(CmpRepRecordeAdapter.this);
            typeNameText = itemView.findViewById(R.id.typename_tv);
            stateText = itemView.findViewById(R.id.state_tv);
            timeText = itemView.findViewById(R.id.time_tv);
            // Every row's state label gets the same red border color when its holder is created.
            stateText.setBorderColor(context.getResources().getColor(R.color.colorRedBg2));
        }
    }

    public enum ViewName {
        LLRECORDE
    }

    public interface OnItemClickListener {
        void onItemClick(View view, CmpRepRecordeAdapter.ViewName viewName, int position);
    }

}
