/*
 * Binds each Car to the like-car list row: its plate number goes into the text view, and its
 * delete button is registered as a child click for the activity's handler.
 */
package com.syvofen.tenet.module.car;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.car.Car;

import java.util.List;

public class LikeCarAdapter extends BaseQuickAdapter<Car, BaseViewHolder> {
    public Context context;
    /**
     * The same list object given to the superclass, which is the activity's cars list.
     */
    public List<Car> items;

    public LikeCarAdapter(List<Car> data, Context context) {
        super(R.layout.item_list_like_car, data);
        this.context = context;
        this.items = data;
    }

    @Override
    public void convert(BaseViewHolder holder, Car item) {
        holder.setText(R.id.car_number, item.carNumber);
        // Without this registration, taps on delete_car would not reach the activity's
        // OnItemChildClickListener.
        holder.addOnClickListener(R.id.delete_car);
    }

    @Override
    public void setNewData(List<Car> data) {
        // Only delegates to the superclass.
        super.setNewData(data);
    }
}
