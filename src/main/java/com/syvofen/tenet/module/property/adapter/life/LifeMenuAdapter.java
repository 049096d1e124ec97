/*
 * Binds menu entries into labelled icons. Entries flagged as local draw a bundled drawable, and
 * the rest load a remote image with Glide. The container click is reported through the adapter's
 * child-click listener.
 */
package com.syvofen.tenet.module.property.adapter.life;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.house.HouseLifeInfo;

import com.bumptech.glide.Glide;

import java.util.List;

public class LifeMenuAdapter extends BaseQuickAdapter<HouseLifeInfo.Item, BaseViewHolder> {
    public LifeMenuAdapter(@Nullable List<HouseLifeInfo.Item> data) {
        super(R.layout.property_life_item, data);
    }

    @Override
    public long getItemId(int position) {
        // Out-of-range positions yield -1 (RecyclerView.NO_ID) instead of an exception from
        // getItem.
        if (position < 0 || position >= getData().size()) return -1;
        return getItem(position).getId();
    }

    @Override
    public void convert(BaseViewHolder helper, HouseLifeInfo.Item item) {
        helper.setText(R.id.title_text, item.getName());

        // Local entries carry a resource id and never go through Glide. Remote ones show the
        // "more" menu icon while loading or after a failed load, so a recycled row never shows a
        // stale icon.
        if (item.isLocalItem()) {
            ((ImageView) helper.getView(R.id.image)).setImageResource(item.getImgRes());
        } else {
            Glide.with(mContext).asBitmap()
                    .load(item.getBgImg()).placeholder(R.mipmap.ic_life_menu_more)
                    .error(R.mipmap.ic_life_menu_more).into((ImageView) helper.getView(R.id.image));
        }
        helper.addOnClickListener(R.id.container);
    }
}
