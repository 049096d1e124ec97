/*
 * Lists service team members in one row layout showing name, title and a centre-cropped profile
 * photo loaded with Glide. The default honor-member picture shows while the photo loads and when
 * loading fails. Taps on each row's container go to the adapter's child-click listener, and item
 * ids come from each member's own id.
 */
package com.syvofen.tenet.module.property.adapter.team;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.house.HouseServiceTeam;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.util2.ViewUtils;

import java.util.List;

public class ServiceTeamListAdapter extends BaseQuickAdapter<HouseServiceTeam, BaseViewHolder> {

    public ServiceTeamListAdapter(@Nullable List<HouseServiceTeam> data) {
        super(R.layout.property_service_team_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HouseServiceTeam item) {
        helper.setText(R.id.title_text, item.getName());
        helper.setText(R.id.position_text, item.getTitle());

        // Load the profile photo into the image view, with the default picture as fallback
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(mContext).asBitmap().load(item.getProfPhoto()).centerCrop()).placeholder(R.mipmap.bg_punit_honor_member_default))
                .error(R.mipmap.bg_punit_honor_member_default)).into((ImageView) helper.getView(R.id.image));

        // The click effect and the child-click registration both target the same container view.
        ViewUtils.applyClickEffect(helper.getView(R.id.container));
        helper.addOnClickListener(R.id.container);
    }

    @Override
    public long getItemId(int position) {
        // Positions outside the data, such as -1 or size(), return -1 rather than reaching
        // getItem.
        if (position < 0 || position >= getData().size()) return -1;

        HouseServiceTeam item = getItem(position);
        return item.getId();
    }
}
