/*
 * Shows parking-fee payment history from one ValbeTiaHistoryBean in a plain RecyclerView. The list
 * stays empty until setFeeHistory supplies a bean, because getItemCount reports 0 while the bean
 * or its data list is null. Each row shows order type, relative pay time, lot name, plate, payment
 * method and the paid amount.
 */
package com.syvofen.tenet.module.pay.park.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ValbeTiaHistoryBean;

import app.util.TimeTextUtil;

//停车费历史记录列表适配器
public class PFRecordAdapter extends RecyclerView.Adapter<PFRecordAdapter.RecordViewHolder> {

    public Context context;
    /**
     * Stays null until setFeeHistory is called; onBindViewHolder is only reached when getItemCount
     * is above 0, so data is non-null there.
     */
    public ValbeTiaHistoryBean feeHistory = null;

    public PFRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder recordViewHolder, int i) {
        recordViewHolder.orderTypeText.setText(feeHistory.data.get(i).getOrderTypeName());
        // payTime is turned into relative wording by TimeTextUtil before display.
        String payTime = TimeTextUtil.formatRelativeTimeString(feeHistory.data.get(i).payTime);
        recordViewHolder.payTimeText.setText(payTime);
        recordViewHolder.unitNameText.setText(feeHistory.data.get(i).unitName);
        recordViewHolder.plateNumText.setText(feeHistory.data.get(i).plateNum);
        // When payTypeName is null or empty, a fixed payment-method label is shown, so a recycled
        // row never keeps the previous record's method.
        if(feeHistory.getData().get(i).getPayTypeName() != null && ! feeHistory.getData().get(i).getPayTypeName().isEmpty()){
            recordViewHolder.payTypeText.setText(feeHistory.getData().get(i).getPayTypeName());
        } else {
            recordViewHolder.payTypeText.setText("支付方式");
        }
        recordViewHolder.realPayText.setText("实付：￥" + feeHistory.data.get(i).realPayMoney);
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the layout params apply.
        return new RecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pay_record, viewGroup, false));
    }

    /**
     * 设置记录数据
     */
    public void setFeeHistory(ValbeTiaHistoryBean feeHistory) {
        // No notify call is made here, so the caller must call notifyDataSetChanged or a similar
        // method for new data to appear.
        this.feeHistory = feeHistory;
    }

    @Override
    public int getItemCount() {
        // A missing bean or data list counts as zero rows. For example, before any data arrives
        // this returns 0 and no rows are bound.
        if (feeHistory == null || feeHistory.data == null) {
            return 0;
        }
        return feeHistory.data.size();
    }

    /**
     * Looks up the six text views once per inflated row so that binding does not repeat
     * findViewById.
     */
    public class RecordViewHolder extends RecyclerView.ViewHolder {
        public TextView payTimeText;
        public TextView unitNameText;
        public TextView plateNumText;
        public TextView payTypeText;
        public TextView realPayText;
        public TextView orderTypeText;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            payTimeText = itemView.findViewById(R.id.pay_time_tv);
            unitNameText = itemView.findViewById(R.id.unitName_tv);
            plateNumText = itemView.findViewById(R.id.plateNum);
            payTypeText = itemView.findViewById(R.id.pay_type_tv);
            realPayText = itemView.findViewById(R.id.real_pay_money_tv);
            orderTypeText = itemView.findViewById(R.id.orderTypeName_text);
        }
    }
}
