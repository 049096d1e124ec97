/*
 * Binds each HouseLife record into a list row with a Glide-loaded cover image, a read count, a
 * title, an address and two price lines with fallback text, plus a nested tag list filled by
 * LifeTagAdapter. Each bind creates a fresh tag adapter and flexbox layout manager for the row's
 * inner RecyclerView. Touches on that inner list are passed to the row container, and the host
 * receives container clicks through the quick adapter's child-click listener.
 */
package com.syvofen.tenet.module.property.adapter.life;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.house.HouseLife;

import com.bumptech.glide.Glide;
import app.util2.StringUtils2;
import app.util2.ViewUtils;

import java.util.List;

public class LifeDetailListAdapter extends BaseQuickAdapter<HouseLife, BaseViewHolder> {

    public LifeDetailListAdapter(@Nullable List<HouseLife> data) {
        super(R.layout.property_life_detail_item, data);
    }

    @Override
    public long getItemId(int position) {
        // Positions outside the data return -1, which equals RecyclerView.NO_ID, instead of
        // throwing from getItem.
        if (position < 0 || position >= getData().size()) return -1;
        return getItem(position).getId();
    }

    @Override
    public void convert(BaseViewHolder helper, HouseLife item) {
        // Placeholder and error both use the empty-image resource, so a recycled row never keeps
        // the previous item's picture while loading or after a failed load.
        Glide.with(mContext).asBitmap()
                .load(item.getBgImg()).placeholder(R.mipmap.ic_image_empty)
                .error(R.mipmap.ic_image_empty).into((ImageView) helper.getView(R.id.image));

        helper.setText(R.id.mark_count_text, String.format("阅读量：%d", item.getMarkCount()));
        helper.setText(R.id.title_text, item.getName());
        // An empty address or price shows fixed fallback text instead of a blank field.
        helper.setText(R.id.description_text, !StringUtils2.isEmpty(item.getAddress()) ? item.getAddress() : "暂无地址信息");
        helper.setText(R.id.hot_sale_1_text, !StringUtils2.isEmpty(item.getPrice()) ? item.getPrice() : "无促销信息");
        helper.setText(R.id.hot_sale_2_text, !StringUtils2.isEmpty(item.getSalePrice()) ? item.getSalePrice() : "无促销信息");

        RecyclerView recyclerView = helper.getView(R.id.tag_recycler);
        // A new adapter on every bind means a recycled row always shows the current item's tags,
        // not the tags of the row it last held.
        LifeTagAdapter adapter = new LifeTagAdapter(item.getTagList());
        recyclerView.setAdapter(adapter);

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        // Tags are laid out in rows that wrap onto further lines and are packed from the start.
        flexboxLayoutManager.setFlexWrap(1);
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setJustifyContent(0);
        flexboxLayoutManager.setAlignItems(0);
        recyclerView.setLayoutManager(flexboxLayoutManager);

        // Forward touches on the tag list to the item container so the whole item stays clickable
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning the container's result means the tag list's own touch handling is
                // skipped whenever the container consumes the event.
                return helper.getView(R.id.container).onTouchEvent(event);
            }
        });
        helper.addOnClickListener(R.id.container);
        ViewUtils.applyClickEffect(helper.getView(R.id.container));
    }
}
