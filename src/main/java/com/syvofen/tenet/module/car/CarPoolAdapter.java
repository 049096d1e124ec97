/*
 * RecyclerView adapter that shows one row per entry of the CarPoolBean list given to setPoolData.
 * onBindViewHolder fills each row with the plate or frame numbers, unit name, slot count and pool
 * name. When an item listener is set, it also attaches a CarPoolAdapter$ItemClickListener that
 * reports taps with the holder's position. setPoolData does not refresh the list, so the caller
 * must notify afterwards, as CarPoolActivity.showCarPool does.
 */
package com.syvofen.tenet.module.car;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.carpool.CarPoolBean;

public class CarPoolAdapter extends RecyclerView.Adapter<CarPoolAdapter.ViewHolder> {
    public Context context;
    public CarPoolBean poolBean;
    public OnItemClickListener itemClickListener;

    public CarPoolAdapter(Context context) {
        this.context = context;
    }

    public static OnItemClickListener getItemClickListener(CarPoolAdapter adapter) {
        return adapter.itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_car_pool, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The label sits in a grey font tag and the string is rendered through Html.fromHtml, with
        // plateNums appended after it.
        String str = "<font color=\"#a1a1a1\">车牌号/车架号：</font>" + poolBean.data.get(position).plateNums;
        holder.carNumberText.setText(Html.fromHtml(str));
        holder.parkPlaceText.setText(poolBean.data.get(position).unitName);
        // For example, a cpNum of 5 is shown as "5个".
        holder.parkCountText.setText(poolBean.data.get(position).cpNum + "个");
        holder.poolIdText.setText(poolBean.data.get(position).cpName);
        // Rows bound before setItemClickListener get no listener until they are bound again.
        // CarPoolActivity sets the listener right after setAdapter, before any data arrives.
        if (itemClickListener != null) {
            // A fresh listener is made on every bind and replaces the one left from the holder's
            // previous row.
            holder.itemView.setOnClickListener(new CarPoolAdapter$ItemClickListener(this, holder));
        }
    }

    @Override
    public int getItemCount() {
        // A null bean or a null list both give 0 rows, so onBindViewHolder is never called without
        // data.
        return poolBean == null||poolBean.data==null ? 0 : poolBean.data.size();
    }

    /**
     * Stores only the reference. The list must not change until the caller notifies the adapter.
     */
    public void setPoolData(CarPoolBean poolBean) {
        this.poolBean = poolBean;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView parkCountText;
        public TextView parkPlaceText;
        public TextView carNumberText;
        public TextView poolIdText;

        public ViewHolder(View inflate) {
            super(inflate);
            carNumberText = (TextView) inflate.findViewById(R.id.car_number);
            parkPlaceText = (TextView) inflate.findViewById(R.id.park_place);
            parkCountText = (TextView) inflate.findViewById(R.id.park_count);
            poolIdText = (TextView) inflate.findViewById(R.id.pool_id);
        }
    }

    /**
     * Read by onBindViewHolder to decide whether rows get a click listener, and by the row
     * listener at click time.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }
}
