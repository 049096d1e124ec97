/*
 * Binds HouseMember rows by writing each member's real name and mobile number into the row's name
 * and phone text views; the constructor passes null, null and 0 to BaseAdapter.
 */
package com.syvofen.tenet.module.house.addressbook;

import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseAdapter;
import com.syvofen.tenet.base.BaseHolder;
import com.syvofen.tenet.bean.house.HouseMember;

public class AddressBookAdapter extends BaseAdapter<HouseMember> {
    protected AddressBookAdapter() {
        super(null, null, 0);
    }

    @Override
    public void bindItem(BaseHolder holder, HouseMember item, int position) {
        holder.setText2(R.id.name_tv, item.getRealName());
        holder.setText2(R.id.phone_tv, item.getMobile());
    }
}
