/*
 * Binds each PunitBeanNew to a row by writing its name and address into two text views. The
 * adapter also keeps its own houseList reference, set from the constructor list and replaceable
 * through setHouseList, while bindItem works only on the item passed in.
 */
package com.syvofen.tenet.module.house;

import android.content.Context;

import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseAdapter;
import com.syvofen.tenet.base.BaseHolder;
import com.syvofen.tenet.bean.PunitBeanNew;

import java.util.List;

public class SwitchCMUAdapter extends BaseAdapter<PunitBeanNew> {

    public List<PunitBeanNew> houseList;

    public SwitchCMUAdapter(Context context, List<PunitBeanNew> lists, int layoutId) {
        super(context, lists, layoutId);
        this.houseList = lists;
    }

    @Override
    public void bindItem(BaseHolder helper, PunitBeanNew houseBean, int position) {
        helper.setText2(R.id.id_residential_tv, houseBean.getPunitName());
        helper.setText2(R.id.residential_address_tv, houseBean.getAddr());
    }

    public void setHouseList(List<PunitBeanNew> houseList) {
        this.houseList = houseList;
    }
}
