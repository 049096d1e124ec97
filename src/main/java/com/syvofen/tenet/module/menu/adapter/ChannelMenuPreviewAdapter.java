/*
 * Shows the selected channels read-only with BaseQuickAdapter, reusing the edit screen's
 * selected-item layout with its edit icon hidden. Each row gets its menu's name and icon. Channels
 * without permission are drawn in the label color at 60% opacity, and the rest in the title color
 * at full opacity. The container is registered as a child click target, so taps reach the
 * adapter's item child click listener.
 */
package com.syvofen.tenet.module.menu.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.menu.ChannelMenu;

import java.util.List;

public class ChannelMenuPreviewAdapter extends BaseQuickAdapter<ChannelMenu, BaseViewHolder> {
    public ChannelMenuPreviewAdapter(@Nullable List<ChannelMenu> data) {
        super(R.layout.item_channel_menu_selected, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelMenu item) {
        helper.setGone(R.id.edit, false);
        TextView name = helper.getView(R.id.name);
        name.setText(item.getName());
        ImageView image = helper.getView(R.id.image);
        image.setImageResource(item.getIcon());
        // Both branches set color and alpha, because recycled views would otherwise keep the
        // previous row's values.
        if (item.isHasPermission()) {
            name.setTextColor(ContextCompat.getColor(mContext, R.color.item_title));
            name.setAlpha(1.0f);
            image.setAlpha(1.0f);
        } else {
            name.setTextColor(ContextCompat.getColor(mContext, R.color.item_label));
            name.setAlpha(0.6f);
            image.setAlpha(0.6f);
        }
        helper.addOnClickListener(R.id.container);
    }
}
