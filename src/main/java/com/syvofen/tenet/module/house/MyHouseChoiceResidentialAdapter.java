/*
 * Draws each ResidentialBean row with getPunitName() in id_residential_tv and getAddr() in
 * residential_address_tv. It uses the list given to the constructor, which the activity refills in
 * place.
 */
package com.syvofen.tenet.module.house;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ResidentialBean;

import java.util.List;

public class MyHouseChoiceResidentialAdapter extends BaseQuickAdapter<ResidentialBean, BaseViewHolder> {

    public MyHouseChoiceResidentialAdapter(int layoutResId, List<ResidentialBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ResidentialBean item) {
        helper.setText(R.id.id_residential_tv, item.getPunitName());
        helper.setText(R.id.residential_address_tv, item.getAddr());
    }
}
