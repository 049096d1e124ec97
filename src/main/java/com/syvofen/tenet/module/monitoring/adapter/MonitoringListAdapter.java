/*
 * Binds MonitoringVideo items to either a grid or a list row layout, with one layout chosen for
 * the whole adapter by viewType. Every item reports the same item type, the ordinal of viewType.
 * Switching with setViewType and a full refresh therefore re-renders all rows in the other layout.
 */
package com.syvofen.tenet.module.monitoring.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.monitoring.MonitoringVideo;
import com.syvofen.tenet.module.monitoring.type.MonitoringListViewType;

import app.util2.ViewUtils;

import java.util.List;

public class MonitoringListAdapter extends BaseQuickAdapter<MonitoringVideo, BaseViewHolder> {

    public MonitoringListViewType viewType;

    public MonitoringListAdapter(@Nullable List<MonitoringVideo> data, MonitoringListViewType viewType) {
        super(data);
        this.viewType = viewType;
        setMultiTypeDelegate(new MultiTypeDelegate<MonitoringVideo>() {
            @Override
            public int getItemType(MonitoringVideo monitoringVideo) {
                // The item is ignored: GRID (ordinal 0) maps to monitoring_item_grid and LIST (1)
                // to monitoring_item_list below.
                return MonitoringListAdapter.this.viewType.ordinal();
            }
        });
        getMultiTypeDelegate()
                .registerItemType(MonitoringListViewType.GRID.ordinal(), R.layout.monitoring_item_grid)
                .registerItemType(MonitoringListViewType.LIST.ordinal(), R.layout.monitoring_item_list);

    }

    @Override
    public void convert(BaseViewHolder helper, MonitoringVideo item) {
        helper.setText(R.id.title, item.getChannelName());
        // The online flag picks both the label text and the badge background.
        if (item.isOnline()) {
            helper.setText(R.id.tvStatus, "在线");
            helper.setBackgroundRes(R.id.flStatus, R.drawable.bg_corner_status_online);
        } else {
            helper.setText(R.id.tvStatus, "离线");
            helper.setBackgroundRes(R.id.flStatus, R.drawable.bg_corner_status_offline);
        }

        // Loads the preview as a bitmap and shows the default grid image while it loads and when
        // it fails.
        Glide.with(mContext).asBitmap().load(item.getPicUrl()).placeholder(R.mipmap.bg_monitoring_grid_default)
                .error(R.mipmap.bg_monitoring_grid_default).into((ImageView) helper.getView(R.id.image));

        ViewUtils.setup(helper.getView(R.id.play));
        // Sends play-button taps to the adapter's item-child click listener rather than the row
        // click.
        helper.addOnClickListener(R.id.play);
    }

    public void setViewType(MonitoringListViewType viewType) {
        this.viewType = viewType;
        // A full refresh is needed because the type of every row changes at once.
        notifyDataSetChanged();
    }
}
