/*
 * Binds each PermissionItem to one row of the privacy_policy_item_permission layout, placing its
 * icon, title and description into the row's image view and two text views.
 */
package com.syvofen.tenet.module.privacy.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.permission.PermissionItem;

import java.util.List;

public class PrivacyPolicyPermissionAdapter extends BaseQuickAdapter<PermissionItem, BaseViewHolder> {

    public PrivacyPolicyPermissionAdapter(@Nullable List<PermissionItem> data) {
        super(R.layout.privacy_policy_item_permission,data);
    }

    @Override
    public void convert(BaseViewHolder helper, PermissionItem item) {
        helper.setImageResource(R.id.iv_icon, item.getIconRes());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_label, item.getDescription());
    }
}
