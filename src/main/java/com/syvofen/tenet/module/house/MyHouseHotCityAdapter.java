/*
 * Binds each RegionInfo in the list to a row by writing its name into the city-name text view; the
 * context, list and layout id pass straight to BaseAdapter.
 */
package com.syvofen.tenet.module.house;

import android.content.Context;

import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseAdapter;
import com.syvofen.tenet.base.BaseHolder;
import com.syvofen.tenet.db.bean.RegionInfo;

import java.util.List;

public class MyHouseHotCityAdapter extends BaseAdapter<RegionInfo> {

    public MyHouseHotCityAdapter(Context context, List<RegionInfo> lists, int layoutId) {
        super(context, lists, layoutId);
    }

    @Override
    public void bindItem(BaseHolder helper, RegionInfo regionInfo, int position) {
        helper.setText2(R.id.id_tv_cityname, regionInfo.getName());
    }

}
