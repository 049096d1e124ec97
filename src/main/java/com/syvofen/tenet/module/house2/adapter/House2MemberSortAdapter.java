/*
 * Shows household members in drag-sortable order for ranking call priority. Each row displays its
 * 1-based position, the name and the role badge.
 */
package com.syvofen.tenet.module.house2.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.house.HouseMember;

import java.util.List;

public class House2MemberSortAdapter extends BaseItemDraggableAdapter<HouseMember, BaseViewHolder> {

    public House2MemberSortAdapter(int layoutResId, @Nullable List<HouseMember> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HouseMember item) {
        // The number comes from the holder's current adapter position, not from the member, so it
        // follows the list order at bind time.
        int index = helper.getAdapterPosition();

        helper.setText(R.id.index, (index + 1) + "");
        // setGone shows the view when the flag is true, so the priority-call marker appears only
        // on the first row.
        helper.setGone(R.id.priorityCall, index == 0);

        helper.setText(R.id.name, item.getPname());

        TextView typeView = helper.getView(R.id.type);
        typeView.setText(item.getTypeStr());
        typeView.setBackgroundResource(item.isMaster()
                ? R.drawable.bg_house_member_master
                : R.drawable.bg_house_member_normal);
    }
}
