/*
 * Binds house recommendation items into a list, choosing between an image-header layout and a
 * normal layout for each row. The row type comes from the row's position, not from the item. When
 * the header is enabled, only row 0 uses type 1 and every other row uses type 2. Each row shows a
 * title, a cover picture loaded with Glide and a read count. Taps on the row container go to the
 * adapter's child-click listener.
 */
package com.syvofen.tenet.module.property.adapter.recommend;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.house.HouseRecommend;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.util2.ViewUtils;

import java.util.List;

public class RecommendListAdapter extends BaseMultiItemQuickAdapter<HouseRecommend, BaseViewHolder> {
    /**
     * Read on every getDefItemViewType call, so changing it only affects rows whose type is asked
     * for afterwards.
     */
    public boolean imageHeaderEnabled;

    public RecommendListAdapter(List<HouseRecommend> data) {
        this(data, true);
    }

    public RecommendListAdapter(List<HouseRecommend> data, boolean imageHeaderEnabled) {
        super(data);
        this.imageHeaderEnabled = imageHeaderEnabled;
        // Type 1 is the image-header layout and type 2 the normal one, and getDefItemViewType
        // returns only these two keys.
        addItemType(1, R.layout.property_recommend_image_item);
        addItemType(2, R.layout.property_recommend_normal_item);
    }


    @Override
    public void convert(BaseViewHolder helper, HouseRecommend item) {
        helper.setText(R.id.title_text, item.getTitle());
        // Load the cover image into the image view, with the default picture as fallback
        ((RequestBuilder) ((RequestBuilder) Glide.with(mContext).asBitmap().load(item.getPicUrl()).placeholder(R.mipmap.bg_punit_recommend_default))
                .error(R.mipmap.bg_punit_recommend_default)).into((ImageView) helper.getView(R.id.image));
        // A read count of 120 shows as "阅读量：120".
        helper.setText(R.id.read_count_text, String.format("阅读量：%d", item.getReadCount()));

        ViewUtils.applyClickEffect(helper.getView(R.id.container));
        helper.addOnClickListener(R.id.container);
    }

    @Override
    public int getDefItemViewType(int position) {
        // With the header enabled and three items, positions 0, 1 and 2 map to types 1, 2 and 2.
        // With it disabled, all three map to 2.
        if (!imageHeaderEnabled) return 2;

        return position == 0 ? 1 : 2;
    }

    @Override
    public long getItemId(int position) {
        // A position outside the data returns -1, the same value as RecyclerView.NO_ID, instead of
        // reaching getItem.
        if (position < 0 || position >= getData().size()) return -1;

        HouseRecommend item = getItem(position);
        return item.getId();
    }
}
