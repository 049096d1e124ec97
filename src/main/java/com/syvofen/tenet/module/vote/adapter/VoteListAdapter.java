/*
 * Binds each Vote to a vote_item row by loading its cover image with Glide, center-cropped, and
 * showing its topic as the title. The same default drawable is used while loading and on error.
 * Clicks on the row container go to the adapter's item-child click listener.
 */
package com.syvofen.tenet.module.vote.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.vote.Vote;

import app.util2.ViewUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public
class VoteListAdapter extends BaseQuickAdapter<Vote, BaseViewHolder> {

    public
    VoteListAdapter(@Nullable List<Vote> data) {
        super(R.layout.vote_item, data);
    }

    @Override
    public
    void convert(BaseViewHolder helper, Vote item) {
        Glide.with(mContext)
                .asBitmap()
                .load(item.getCoverImg())
                .centerCrop()
                .placeholder(R.mipmap.bg_punit_event_default)
                .error(R.mipmap.bg_punit_event_default)
                .into((ImageView) helper.getView(R.id.image));

        helper.setText(R.id.title_text,
                item.getTopic());

        ViewUtils.addForegroundAnimation(helper.getView(R.id.container));

        helper.addOnClickListener(R.id.container);
    }

    @Override
    public
    long getItemId(int position) {
        // Positions outside the data list, such as -1 or a stale index after the list shrinks,
        // give -1 instead of throwing; inside the range the vote's own id is the item id.
        if (position < 0 || position >= getData().size()) {
            return -1;
        }
        return getItem(position)
                .getId();
    }
}
