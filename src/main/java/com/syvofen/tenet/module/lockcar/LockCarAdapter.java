/*
 * Binds each Car to a row of item_list_lock_car, drawing its plate, its parking-unit name and a
 * lock button whose look follows the car's state. A car with a punitId shows a lock button for
 * type "0" and a red unlock button for type "1". A car without a punitId shows the not-in-the-lot
 * text with a gray lock button. Every row registers lock_view for child clicks, which
 * LockCarActivity handles.
 */
package com.syvofen.tenet.module.lockcar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.car.Car;

import java.util.List;

public class LockCarAdapter extends BaseQuickAdapter<Car, BaseViewHolder> {

    public Context context;

    public LockCarAdapter(List<Car> data,Context context) {
        super(R.layout.item_list_lock_car, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Car car) {
        baseViewHolder.setText(R.id.car_number, car.carNumber);
        TextView lockTextView = (TextView) baseViewHolder.itemView.findViewById(R.id.lock_view);
        // Only null counts as out of the lot here, while the activity's tap handler separately
        // rejects a blank punitId. A null punitName is shown as the text "null" because of the
        // string concatenation.
        if (car.punitId != null) {
            baseViewHolder.setText(R.id.is_in, "" + car.punitName);
            if ("0".endsWith(car.type)) {// 0:锁车
                baseViewHolder.setBackgroundRes(R.id.lock_view, R.drawable.app_bt_selector);
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.state_unlock);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first; without them the icon would have no size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                lockTextView.setCompoundDrawables(drawable, null, null, null);
                ((TextView) baseViewHolder.itemView.findViewById(R.id.lock_view)).setText(R.string.lock_car);
            } else if ("1".endsWith(car.type)) { // 1:解锁车
                baseViewHolder.setBackgroundRes(R.id.lock_view, R.drawable.app_red_bt_selector);
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.state_lock);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                lockTextView.setCompoundDrawables(drawable, null, null, null);
                ((TextView) baseViewHolder.itemView.findViewById(R.id.lock_view)).setText(R.string.unlock_car);
            }
        } else {
            baseViewHolder.setText(R.id.is_in, "不在场内");
            baseViewHolder.setBackgroundRes(R.id.lock_view, R.drawable.app_bt_gray_shape);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.state_unlock);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            lockTextView.setCompoundDrawables(drawable, null, null, null);
            ((TextView) baseViewHolder.itemView.findViewById(R.id.lock_view)).setText(R.string.lock_car);
        }
        // Registering lock_view routes its clicks to the adapter's OnItemChildClickListener along
        // with the row position.
        baseViewHolder.addOnClickListener(R.id.lock_view);
    }

    @Override
    public void setNewData(List<Car> data) {
        super.setNewData(data);
    }
}
