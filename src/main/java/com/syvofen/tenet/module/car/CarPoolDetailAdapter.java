/*
 * Fills each row of the car pool detail list from a CarPoolDetailBean.Body. It shows three fields:
 * plate number, card number and the description from getDescs. Each field's whole row layout is
 * hidden when the text is blank. The delete button reports the row position through the base
 * adapter's item-view click listener.
 */
package com.syvofen.tenet.module.car;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseAdapter;
import com.syvofen.tenet.base.BaseHolder;
import com.syvofen.tenet.bean.carpool.CarPoolDetailBean;

import app.util.TimeTextUtil;

import java.util.List;

public class CarPoolDetailAdapter extends BaseAdapter<CarPoolDetailBean.Body> {
    public CarPoolDetailAdapter(Context mContext, List<CarPoolDetailBean.Body> mData, int itemLayoutId) {
        super(mContext, mData, itemLayoutId);
    }

    @Override
    public void bindItem(BaseHolder holder, CarPoolDetailBean.Body item, int position) {
        LinearLayout carNoLayout = (LinearLayout) holder.findView(R.id.carNoLayout);
        TextView carNo = (TextView) holder.findView(R.id.carNo);
        LinearLayout carFrameLayout = (LinearLayout) holder.findView(R.id.carFrameLayout);
        TextView carFrame = (TextView) holder.findView(R.id.carFrame);
        LinearLayout descsLayout = (LinearLayout) holder.findView(R.id.descsLayout);
        TextView descs = (TextView) holder.findView(R.id.descs);

        // Both branches set visibility because recycled holders keep the previous row's state.
        // Without the VISIBLE branch, a row that once hid its plate number would stay hidden for
        // later items that have one.
        if (!TimeTextUtil.isBlankText(item.plateNum)) {
            carNoLayout.setVisibility(View.VISIBLE);
            carNo.setText(item.plateNum);
        } else {
            carNoLayout.setVisibility(View.GONE);
        }
        if (!TimeTextUtil.isBlankText(item.cardNo)) {
            carFrameLayout.setVisibility(View.VISIBLE);
            carFrame.setText(item.cardNo);
        } else {
            carFrameLayout.setVisibility(View.GONE);
        }
        // The description comes from a getter, not a field, unlike plateNum and cardNo.
        String pool = item.getDescs();
        if (!TimeTextUtil.isBlankText(pool)) {
            descsLayout.setVisibility(View.VISIBLE);
            descs.setText(pool);
        } else {
            descsLayout.setVisibility(View.GONE);
        }

        // The listener is rebuilt on every bind, so a recycled holder carries its current
        // position, not the one it was first bound with.
        holder.setOnClick(R.id.delete, new BaseAdapter.OnItemViewClickListener(position));
    }
}
