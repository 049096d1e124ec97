/*
 * Lists prepay type names as text rows and reports clicks on each row's container through the
 * adapter's child-click listener.
 */
package com.syvofen.tenet.module.property.adapter.prepay;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;

public class PrepayTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.title, item);
        helper.addOnClickListener(R.id.container);
    }

    protected PrepayTypeAdapter() {
        super(0);
    }
}
