/*
 * Renders a list of plain strings as tag labels, one per row. LifeDetailListAdapter creates one of
 * these for each bound item to fill its nested tag list.
 */
package com.syvofen.tenet.module.property.adapter.life;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;

import java.util.List;

public class LifeTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LifeTagAdapter(@Nullable List<String> data) {
        super(R.layout.property_life_tag_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.label_text, item);
    }
}
