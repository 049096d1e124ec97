/*
 * Fills each row of the parking list with the lot's name and address, using the row layout passed
 * to the constructor.
 */
package com.syvofen.tenet.module.querycar;

import android.content.Context;

import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseAdapter;
import com.syvofen.tenet.base.BaseHolder;
import com.syvofen.tenet.bean.ParkBean;

import java.util.List;

public class ChoiceParkingAdapter extends BaseAdapter<ParkBean> {

    public ChoiceParkingAdapter(Context context, List<ParkBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void bindItem(BaseHolder holder, ParkBean t, int position) {
        holder.setText2(R.id.parking_name,t.getPunitName());
        holder.setText2(R.id.address,t.getAddr());
    }

}
