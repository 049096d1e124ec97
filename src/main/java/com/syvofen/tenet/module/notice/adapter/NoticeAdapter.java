/*
 * Binds each Notice into a list row for BaseAdapter. bindItem fills the title, the relative
 * publish time, the read count, an importance marker and a cover image, then attaches a
 * position-based click listener. When intervalStyle is set, each row's background and divider also
 * depend on its place in the list, so the flag must be set before rows are bound to take effect.
 */
package com.syvofen.tenet.module.notice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseAdapter;
import com.syvofen.tenet.base.BaseHolder;
import com.syvofen.tenet.bean.notice.Notice;

import app.util.TimeTextUtil;

import com.bumptech.glide.Glide;

import java.util.List;

public class NoticeAdapter extends BaseAdapter<Notice> {

    /**
     * Context kept from the constructor and used as the Glide request scope for every row image.
     */
    public Context context2;
    /**
     * 是否是带间隔的样式
     */
    public boolean intervalStyle;

    public NoticeAdapter(Context context, List<Notice> mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
        context2 = context;
    }

    @Override
    public void bindItem(BaseHolder holder, Notice item, int position) {
        if (intervalStyle) {
            View container = holder.findView(R.id.container);
            View divider = holder.findView(R.id.divider);
            // With several rows, the first gets the top background, the last gets the bottom
            // background with its divider hidden, and the rest get the plain background; for 3
            // items that gives position 0 top, 1 middle and 2 bottom. A lone row takes the single
            // interval background, and its divider visibility is left as it was.
            if (getItemCount() > 1) {
                if (position == 0) {
                    container.setBackgroundResource(R.drawable.bg_item_interval_top);
                    divider.setVisibility(View.VISIBLE);
                } else if (position == getItemCount() - 1) {
                    container.setBackgroundResource(R.drawable.bg_item_interval_bottom);
                    divider.setVisibility(View.GONE);
                } else {
                    container.setBackgroundResource(R.drawable.bg_item);
                    divider.setVisibility(View.VISIBLE);
                }
            } else {
                container.setBackgroundResource(R.drawable.bg_item_interval);
            }
        }

        holder.setText2(R.id.title, item.getTitle());
        holder.setText2(R.id.time, String.format("发布时间:%s", TimeTextUtil.formatRelativeTime(item.getTime())));
        holder.setText2(R.id.readCount, String.format("阅读量:%s", item.getReadCount()));
        holder.setVisibility2(R.id.important, item.important() ? View.VISIBLE : View.GONE);

        // The same default icon is shown while loading and when the load fails, so a missing or
        // broken image URL still leaves the row filled.
        Glide.with(context2)
                .asBitmap()
                .load(item.getImgUrl())
                .placeholder(R.mipmap.ic_default_notice)
                .error(R.mipmap.ic_default_notice)
                .centerCrop()
                .into((ImageView) holder.findView(R.id.image));

        holder.setOnClick(R.id.container, new OnItemViewClickListener(position));
    }

}
