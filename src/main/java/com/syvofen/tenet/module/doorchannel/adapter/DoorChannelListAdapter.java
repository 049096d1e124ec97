/*
 * Lists door channels with a tick icon per row and tracks selected rows as a set of adapter
 * positions. Selection changes through togglePosition, toggleSelectAll and selectPositions. Each
 * change is followed by a full redraw, so convert repaints every icon from the set. Callers read
 * the count and the live set.
 */
package com.syvofen.tenet.module.doorchannel.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.doorchannel.DoorChannel;

import app.util2.ViewUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DoorChannelListAdapter extends BaseQuickAdapter<DoorChannel, BaseViewHolder> {
    /**
     * Holds positions, not channels, so it matches the data only while that list is not reordered
     * or resized.
     */
    public Set<Integer> selectedPositions;

    public DoorChannelListAdapter(@Nullable List<DoorChannel> data) {
        super(data);
        mLayoutResId = R.layout.doorchannel_item_list;
        selectedPositions = new HashSet<>();
    }

    public void toggleSelectAll() {
        if (getData() == null || getData().size() == 0) {
            return;
        }
        // Any partial selection clears everything, and only an empty selection selects all. For
        // example, with 2 of 5 rows ticked one call leaves 0 ticked, and a second call ticks all
        // 5.
        if (selectedPositions.size() > 0) {
            selectedPositions.clear();
        } else {
            for (int i = 0; i < getData().size(); i++) {
                selectedPositions.add(i);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, DoorChannel item) {
        helper.setText(R.id.tvTitle, item.getDcName());
        // The ticked state is looked up by the holder's layout position when the row is bound.
        helper.setImageResource(R.id.ivCheck, selectedPositions.contains(helper.getLayoutPosition()) ? R.mipmap.selected_nor : R.mipmap.selected_pre);
        ViewUtils.applyClickEffect(helper.getView(R.id.llContainer));
        helper.addOnClickListener(R.id.llContainer);
    }

    public int getSelectedCount() {
        return selectedPositions.size();
    }

    public Set<Integer> getSelectedPositions() {
        return selectedPositions;
    }


    /**
     * 选中多个位置
     */
    public void selectPositions(List<Integer> positions) {
        if (null == positions || positions.isEmpty()) {
            return;
        }

        for (Integer pos : positions) {
            selectedPositions.add(pos);
        }
        notifyDataSetChanged();
    }

    /**
     * 切换一个位置的选中状态
     */
    public void togglePosition(int position) {
        // A position not yet in the set is added, so togglePosition can select an index beyond the
        // list.
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position);
        } else {
            selectedPositions.add(position);
        }
        notifyDataSetChanged();
    }
}
