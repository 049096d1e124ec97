/*
 * Shows news items in two row layouts, one with a large image and one plain, and picks the layout
 * by position rather than by the item. With grouping on, which is the default through the
 * one-argument constructor, every third row starting at 0 uses the image layout, giving one image
 * row followed by two plain rows. With grouping off, every row is plain. Binding also decides for
 * each row whether its divider shows, from the row's place in its group and whether it is last.
 */
package com.syvofen.tenet.module.property.adapter.news;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.house.HouseNews;

import com.bumptech.glide.Glide;
import app.util2.ViewUtils;

import java.util.List;

public class NewsListAdapter extends BaseMultiItemQuickAdapter<HouseNews, BaseViewHolder> {

    /**
     * Read both when choosing view types and when binding, so rows already on screen keep their
     * old layout until they are rebound.
     */
    public boolean groupEveryThird;

    public NewsListAdapter(List<HouseNews> data) {
        this(data, true);
    }

    public NewsListAdapter(List<HouseNews> data, boolean groupEveryThird) {
        super(data);
        this.groupEveryThird = groupEveryThird;
        addItemType(1, R.layout.property_news_image_item);
        addItemType(2, R.layout.property_news_normal_item);
    }

    @Override
    public long getItemId(int position) {
        if (position < 0 || position >= getData().size()) return -1;
        return getItem(position).getId();
    }

    @Override
    public int getDefItemViewType(int position) {
        if (!groupEveryThird) {
            return 2;
        }
        // Example: positions 0, 3 and 6 give type 1, and positions 1, 2, 4 and 5 give type 2.
        return position % 3 == 0 ? 1 : 2;
    }

    @Override
    public void convert(BaseViewHolder helper, HouseNews item) {

        // Placeholder and error share the default news image, so a recycled row never shows a
        // stale picture.
        Glide.with(mContext).asBitmap()
                .load(item.getBgImg()).placeholder(R.mipmap.bg_punit_news_default)
                .error(R.mipmap.bg_punit_news_default).into((ImageView) helper.getView(R.id.image));

        helper.setText(R.id.title_text, item.getTitle());
        helper.setText(R.id.read_count_text, String.format("阅读量：%d", item.getReadCount()));

        if (helper.getItemViewType() == 2) {
            // 普通item，可能需要隐藏分割线
            if (groupEveryThird) {
                // The divider is hidden on the last plain row of each group and on the final row.
                // Example with 7 items: positions 2, 5 and 6 hide it, while positions 1 and 4 keep
                // it.
                helper.setGone(R.id.divider, (helper.getLayoutPosition() + 1) % 3 == 0
                        || helper.getLayoutPosition() == getItemCount() - 1 ? false : true);
            } else {
                // Without grouping, only the final row hides its divider.
                helper.setGone(R.id.divider, helper.getLayoutPosition() == getItemCount() - 1 ? false : true);
            }
        } else if (helper.getItemViewType() == 1) {
            // 图片item也需要隐藏分割线, 只有第一个item需要隐藏
            helper.setGone(R.id.divider, helper.getLayoutPosition() == 0 ? false : true);
        }
        ViewUtils.applyClickEffect(helper.getView(R.id.container));
        helper.addOnClickListener(R.id.container);
    }
}
