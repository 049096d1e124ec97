/*
 * Binds a PunitBill to a banner page and reports taps on the page container through an
 * OnItemClickListener that is supplied when the holder is created.
 */
package com.syvofen.tenet.view.banner.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.torlelix.PunitBill;
import com.zhpan.bannerview.BaseViewHolder;

import app.util2.ViewUtils;

public class TorleLix3ChargeBannerViewHolder extends BaseViewHolder<PunitBill> {

    public OnItemClickListener listener;
    /**
     * Implemented by the caller; it receives the tapped view, the bound position and the bill.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, PunitBill data);
    }
    public TorleLix3ChargeBannerViewHolder(@NonNull View itemView, OnItemClickListener listener) {
        super(itemView);
        this.listener = listener;
    }

    public void bind(PunitBill data, int position, int pageSize) {
        setText(R.id.tv_name,data.getHinfo());
        setText(R.id.tv_money,data.getMoneyStr());
        setText(R.id.tv_label,data.getEndDateStr());
        // GONE rather than INVISIBLE, so the pay view takes up no space when no payment is needed.
        findView(R.id.tv_pay).setVisibility(data.isNeedPay()? View.VISIBLE:View.GONE);

        // Registered again on each bind so the callback gets the current item's position and bill;
        // with a null listener, taps do nothing.
        setOnClickListener(R.id.container, new ViewUtils.DebouncedClickListenerImpl() {
            @Override
            public void onDebouncedClick(View v) {
                if(listener != null){
                    listener.onItemClick(v,position,data);
                }
            }
        });
    }
}
