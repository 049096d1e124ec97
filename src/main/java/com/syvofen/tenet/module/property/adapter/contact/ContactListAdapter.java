/*
 * Shows house contacts as rows of name and phone number; the call icon is registered as a child
 * view so taps on it reach the adapter's item-child click listener.
 */
package com.syvofen.tenet.module.property.adapter.contact;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util2.ViewUtils;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.house.HouseContact;

import java.util.List;

public class ContactListAdapter extends BaseQuickAdapter<HouseContact, BaseViewHolder> {

    public ContactListAdapter(@Nullable List<HouseContact> data) {
        super(R.layout.property_contact_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HouseContact item) {
        helper.setText(R.id.name_text, item.getName());
        helper.setText(R.id.tel_text, item.getTel());
        // ViewUtils applies its debounced click to the icon on every bind, including rebinds of
        // recycled holders.
        ViewUtils.applyDebouncedClick(helper.getView(R.id.call_image));
        helper.addOnClickListener(R.id.call_image);
    }

}
