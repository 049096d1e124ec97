/*
 * Fills item_jobfeedetail rows from JobFeeDetailBean entries whose fields are all strings. Each
 * field is shown only when it is non-empty and not the literal "null". Fee fields get "元"
 * appended, except the subtotal, and the pay state and pay type codes map to fixed labels. context
 * and jobFeeDetails are public fields that no constructor sets. context must be assigned before
 * onCreateViewHolder runs, because LayoutInflater.from uses it.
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
import com.syvofen.tenet.bean.JobFeeDetailBean;

import java.util.List;

public class JobFeeDetailAdapter extends RecyclerView.Adapter<JobFeeDetailAdapter.JobFeeDetailViewHolder> implements View.OnClickListener {

    public Context context;
    public  List<JobFeeDetailBean> jobFeeDetails;
    public JobFeeDetailAdapter.OnDetailClickCallback listener;


    public interface OnDetailClickCallback {
    }

    @Override
    public JobFeeDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_jobfeedetail, parent, false);
        return new JobFeeDetailViewHolder(v);
    }

    @Override
    public void onBindViewHolder(JobFeeDetailViewHolder holder, int position) {
        if (null != jobFeeDetails && jobFeeDetails.size() > 0) {
            // Every text view is cleared first, so a reused holder never keeps a value that the
            // checks below skip for this row.
            holder.materialCostText.setText("");
            holder.laborCostText.setText("");
            holder.otherCostText.setText("");
            holder.payStateText.setText("");
            holder.subtotalCostText.setText("");
            holder.payWayText.setText("");
            holder.descText.setText("");
            //  materila cost
            if (!TextUtils.isEmpty(jobFeeDetails.get(position).getMaterialsFee()) && !jobFeeDetails.get(position).getMaterialsFee().equals("null")) {
                // Only the exact string "0" is hidden, so "0.00" still shows with "元". A hidden
                // value shows empty text.
                if (!jobFeeDetails.get(position).getMaterialsFee().equals("0")) {
                    holder.materialCostText.setText(jobFeeDetails.get(position).getMaterialsFee() + "元");
                }
            }

            //  labor cost
            if (!TextUtils.isEmpty(jobFeeDetails.get(position).getLaborFee()) && !jobFeeDetails.get(position).getLaborFee().equals("null")) {
                // The labor fee follows the same rule as the materials fee: the exact text "0"
                // stays empty.
                if (!jobFeeDetails.get(position).getLaborFee().equals("0")) {
                    holder.laborCostText.setText(jobFeeDetails.get(position).getLaborFee() + "元");
                }
            }

            //  other cost
            if (!TextUtils.isEmpty(jobFeeDetails.get(position).getOtherFee()) && !jobFeeDetails.get(position).getOtherFee().equals("null")) {
                // The other fee follows the same rule: empty, "null" and "0" all leave the text
                // cleared.
                if (!jobFeeDetails.get(position).getOtherFee().equals("0")) {
                    holder.otherCostText.setText(jobFeeDetails.get(position).getOtherFee() + "元");
                }
            }

            //  pay state
            if (!TextUtils.isEmpty(jobFeeDetails.get(position).getPayState()) && !jobFeeDetails.get(position).getPayState().equals("null")) {
                // "1" shows paid and "0" shows unpaid. Any other value shows empty text.
                if (jobFeeDetails.get(position).getPayState().equals("1")) {
                    holder.payStateText.setText("已支付");
                }else if(jobFeeDetails.get(position).getPayState().equals("0")) {
                    holder.payStateText.setText("未支付");
                }
            }

            //  pay way
            if (!TextUtils.isEmpty(jobFeeDetails.get(position).getPayType()) && !jobFeeDetails.get(position).getPayType().equals("null")) {
                String payway ;
                // The pay type must be an integer string, and a value such as "1.0" makes
                // Integer.parseInt throw NumberFormatException.
                switch (Integer.parseInt(jobFeeDetails.get(position).getPayType())) {
                    case 0:
                        payway = "现金";
                        break;
                    case 1:
                        payway = "微信";
                        break;
                    case 2:
                        payway = "支付宝";
                        break;
                    // Codes 3 and 4 give empty text. Any code without a case, such as 7, falls to
                    // the default and gives the unknown label.
                    case 3:
                    case 4:
                        payway = "";
                        break;
                    case 5:
                        payway = "刷卡支付";
                        break;
                    case 6:
                        payway ="银行托收" ;
                        break;
                    case 99:
                        payway = "其他";
                        break;
                    default:
                         payway ="【未知】";
                        break;
                }
                holder.payWayText.setText(payway);
            }

            //  desc
            if (!TextUtils.isEmpty(jobFeeDetails.get(position).getMaterials())  && !jobFeeDetails.get(position).getMaterials().equals("null")) {
                // The description view shows the materials field.
                holder.descText.setText(jobFeeDetails.get(position).getMaterials());
            }

            // 费用小计
            if (!TextUtils.isEmpty(jobFeeDetails.get(position).getTotalFee()) && !jobFeeDetails.get(position).getTotalFee().equals("null")) {
                // Like the fees, a subtotal of exactly "0" stays empty, but it is shown without
                // the "元" suffix.
                if(!jobFeeDetails.get(position).getTotalFee().equals("0")){
                    holder.subtotalCostText.setText(jobFeeDetails.get(position).getTotalFee());
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called for it.
        return jobFeeDetails == null ? 0 : jobFeeDetails.size();
    }

    @Override
    public void onClick(View v) {
        ((Integer) v.getTag()).intValue();
        if (listener != null) {
            v.getId();
        }
    }

    public class JobFeeDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView materialCostText;
        public TextView laborCostText;
        public TextView otherCostText;
        public TextView payStateText;
        public TextView payWayText;
        public TextView subtotalCostText;
        public TextView descText;
        public View dividerLine ;


        public JobFeeDetailViewHolder(View itemView) {
            super(itemView);
            materialCostText = itemView.findViewById(R.id.material_cost);
            laborCostText = itemView.findViewById(R.id.labor_cost);
            otherCostText = itemView.findViewById(R.id.other_cost);
            payStateText = itemView.findViewById(R.id.pay_state);
            payWayText = itemView.findViewById(R.id.pay_way);
            subtotalCostText = itemView.findViewById(R.id.subtotal_cost);
            descText = itemView.findViewById(R.id.et_desc);
            dividerLine= itemView.findViewById(R.id.view_line);
        }
    }
}
