/*
 * Binds one household member to a list row: the avatar, name and role badge, a face-capture status
 * icon with its label, and a follow button for door-open notifications. Each part of the row is
 * set from a flag or getter on HouseMember inside convert. Taps on the row container, the avatar
 * and the follow button are only registered here, so the screen that owns this adapter must handle
 * them as child clicks.
 */
package com.syvofen.tenet.module.house2.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.house.HouseMember;

import com.bumptech.glide.Glide;

import java.util.List;

public class House2MemberAdapter extends BaseQuickAdapter<HouseMember, BaseViewHolder> {

    public House2MemberAdapter(int layoutResId, @Nullable List<HouseMember> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HouseMember item) {
        // Both the placeholder and the error image are the default face, so a member with no photo
        // URL, or a failed load, still shows an avatar.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getFaceImg())
                .placeholder(R.mipmap.ic_house_default_face)
                .error(R.mipmap.ic_house_default_face)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.image));

        helper.setText(R.id.name, item.getPname());

        TextView typeView = helper.getView(R.id.type);
        typeView.setText(item.getTypeStr());
        // Master members get a separate badge background so the household owner stands out. Every
        // other member type uses the normal background.
        typeView.setBackgroundResource(item.isMaster()
                ? R.drawable.bg_house_member_master
                : R.drawable.bg_house_member_normal);

        ImageView faceStatusImageView = helper.getView(R.id.faceStatusImage);
        TextView faceStatusLabelView = helper.getView(R.id.faceStatusLabel);
        // The checks run in this order and the first true flag wins. A member flagged as both
        // no-entry and success is shown as no-entry.
        if (item.isFaceNoEntry()) {
            faceStatusImageView.setImageResource(R.mipmap.face_icon_1);
            faceStatusLabelView.setTextColor(ContextCompat.getColor(mContext, R.color.face_no));
            faceStatusLabelView.setText("未采集人脸信息");
        } else if (item.isFaceSuccess()) {
            faceStatusImageView.setImageResource(R.mipmap.face_icon_3);
            faceStatusLabelView.setTextColor(ContextCompat.getColor(mContext, R.color.face_success));
            faceStatusLabelView.setText("人脸采集正常");
        } else if (item.isFaceInvalid()) {
            faceStatusImageView.setImageResource(R.mipmap.face_icon_2);
            faceStatusLabelView.setTextColor(ContextCompat.getColor(mContext, R.color.face_failure));
            faceStatusLabelView.setText("人脸不合格");
        } else if (item.isFaceOverdue()) {
            faceStatusImageView.setImageResource(R.mipmap.face_icon_2);
            faceStatusLabelView.setTextColor(ContextCompat.getColor(mContext, R.color.face_failure));
            faceStatusLabelView.setText("人脸已过期");
        }

        // Both branches set the background, icon, text and colour. A recycled row therefore never
        // keeps the follow state of the member it showed before.
        if (item.isOpenDoorPush()) {
            helper.setBackgroundRes(R.id.llFollow, R.drawable.btn_border_line);
            helper.setImageResource(R.id.ivFollow, R.mipmap.ic_member_follow_selected);
            helper.setText(R.id.tvFollow, "已关注");
            helper.setTextColor(R.id.tvFollow, ContextCompat.getColor(mContext, R.color.state_normal));
        } else {
            helper.setBackgroundRes(R.id.llFollow, R.drawable.btn_border_blue);
            helper.setImageResource(R.id.ivFollow, R.mipmap.ic_member_follow_normal);
            helper.setText(R.id.tvFollow, "关注");
            helper.setTextColor(R.id.tvFollow, ContextCompat.getColor(mContext, R.color.state_blue));
        }

        helper.addOnClickListener(R.id.llContainer);
        helper.addOnClickListener(R.id.image);
        helper.addOnClickListener(R.id.llFollow);
    }
}
