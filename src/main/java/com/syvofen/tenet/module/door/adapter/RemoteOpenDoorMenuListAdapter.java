package com.syvofen.tenet.module.door.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.door.AuthDoor;
import com.meltevel.widget.swipe.SwipeLayout;

import app.util2.ViewUtils;

import java.util.List;

/**
 * Like the plain remote-door list, but each row can also be swiped open to reveal a right-edge
 * menu. The menu offers either an add or a remove common-use action, depending on menuType. Menu
 * taps and long presses on the row container go back to the host through the adapter's child-view
 * listeners.
 */
public class RemoteOpenDoorMenuListAdapter extends BaseQuickAdapter<AuthDoor, BaseViewHolder> {

    /**
     * Chooses which menu action is shown: 1 shows add, 2 shows remove, and any other value hides
     * both.
     */
    public int menuType;

    public RemoteOpenDoorMenuListAdapter(@Nullable List<AuthDoor> data, int menuType) {
        super(R.layout.remote_open_door_menu_item, data);
        this.menuType = menuType;
    }

    @Override
    public void convert(BaseViewHolder helper, AuthDoor item) {
        SwipeLayout swipeLayout = (SwipeLayout) helper.getView(R.id.swipeLayout);
        // The swipe menu layout is attached to the right edge so dragging the row leftward reveals
        // it.
        swipeLayout.addDrag(SwipeLayout.DragEdge.Right, helper.getView(R.id.swipe_menu_layout));

        if (item.isCommonUse()) {
            helper.setImageResource(R.id.image, R.mipmap.house_key_common_use);
        } else {
            helper.setImageResource(R.id.image, R.mipmap.house_key);
        }
        helper.setText(R.id.name_text, item.getDname());
        helper.setText(R.id.label_text, item.getDcName());

        // BaseQuickAdapter's setGone treats true as visible, so each action appears only for its
        // matching menuType value.
        helper.setGone(R.id.add_common_use_layout, menuType == 1)
                .setGone(R.id.remove_common_use_layout, menuType == 2);

        ViewUtils.prepareClickable(helper.getView(R.id.add_common_use_layout));
        ViewUtils.prepareClickable(helper.getView(R.id.remove_common_use_layout));

        helper.addOnClickListener(R.id.add_common_use_layout);
        helper.addOnClickListener(R.id.remove_common_use_layout);
        // The container is registered for long press rather than click, so a plain tap on the row
        // reports nothing.
        helper.addOnLongClickListener(R.id.container_layout);
    }
}
