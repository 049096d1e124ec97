/*
 * Binds Message items to rows of message_item_list and keeps a multi-select state for an edit
 * mode. The selection is a set of message ids rather than row positions, so it survives pages
 * appended through loadData. setEditMode, toggleSelection and setSelectAll change that set and
 * then redraw every row, and convert reads the set to pick each row's check icon.
 * getSelectedIdsString turns the set into one comma-joined string.
 */
package com.syvofen.tenet.module.message.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.message.Message;

import com.bumptech.glide.Glide;
import app.util2.StringUtils2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 消息列表适配器
 */
public class MessageListAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    /**
     * 编辑模式
     */
    public boolean editMode;
    /**
     * 全选
     */
    public boolean selectAll;
    /**
     * 当前选择的消息id
     */
    public Set<Integer> selectedIds = new HashSet<>();

    public MessageListAdapter(@Nullable List<Message> data) {
        super(data);
        // The row layout is set through the inherited field rather than passed to super; convert
        // expects the ivIcon, tvTitle, tvTime, tvContent, vUnread, ivCheck and llContainer views
        // to exist in it.
        mLayoutResId = R.layout.message_item_list;
    }

    @Override
    public void convert(BaseViewHolder holder, Message data) {
        //图标
        Glide.with(mContext)
                .load(data.getMsgTypeIcon())
                .into((ImageView) holder.getView(R.id.ivIcon));
        //标题
        holder.setText(R.id.tvTitle, data.getTitle());
        // With this adapter library's setVisible, an empty title is made invisible rather than
        // gone, so the row keeps the title's space.
        holder.setVisible(R.id.tvTitle, !StringUtils2.isEmpty(data.getTitle()));
        //时间
        holder.setText(R.id.tvTime, data.getCreateDateStr());
        //内容
        holder.setText(R.id.tvContent, data.getContent());
        //显示未读标记
        holder.setGone(R.id.vUnread, !data.isRead());
        //编辑选择
        if (isEditMode()) {
            //显示编辑按钮
            holder.setGone(R.id.ivCheck, true);
            // The icon depends on whether this row's id is in selectedIds, so any change to the
            // set only shows after the list is redrawn.
            holder.setImageResource(R.id.ivCheck,
                    selectedIds.contains(data.getId()) ?
                            R.mipmap.selected_nor :
                            R.mipmap.selected_pre);
        } else {
            //隐藏编辑选择按钮
            holder.setGone(R.id.ivCheck, false);
        }
        //设置点击事件
        holder.addOnClickListener(R.id.llContainer);
    }

    /**
     * 获取选择的id字符串
     */
    public String getSelectedIdsString() {
        // Ids are joined in the set's iteration order, not in list order, so ids 3 and 7 may come
        // out as either "3,7" or "7,3".
        return StringUtils2.join(selectedIds, ",");
    }

    /**
     * @return 是否全选
     */
    public boolean isSelectAll() {
        return selectAll;
    }

    /**
     * @return 是否编辑模式
     */
    public boolean isEditMode() {
        return editMode;
    }

    /**
     * 设置编辑模式
     */
    public void setEditMode(boolean enable) {
        // Entering or leaving edit mode starts from an empty selection, so no ids carry over from
        // one editing session to the next.
        this.editMode = enable;
        //清除所有选择标志
        this.selectAll = false;
        this.selectedIds.clear();
        //刷新
        notifyDataSetChanged();
    }

    /**
     * 切换item的选择状态
     */
    public void toggleSelection(Message m) {
        int id = m.getId();
        // Each call flips one id: tapping message 5 twice leaves it unselected again, and
        // selectAll is left as it is.
        if (selectedIds.contains(id)) {
            selectedIds.remove(id);
        } else {
            selectedIds.add(id);
        }
        //刷新
        notifyDataSetChanged();
    }

    /**
     * 设置是否全选
     */
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
        if (this.selectAll) {
            // The set is rebuilt from the rows loaded so far; loadData adds the ids of rows that
            // arrive later while selectAll stays true.
            selectedIds.clear();
            //全选当前数据
            for (Message m : getData()) {
                selectedIds.add(m.getId());
            }
        } else {
            selectedIds.clear();
        }
        //刷新
        notifyDataSetChanged();
    }

    /**
     * 加载消息列表
     */
    public void loadData(List<Message> data, boolean isRefresh) {
        // A null page is treated as empty, so the loops below, setNewData and addData never
        // receive null.
        if (data == null) {
            data = new ArrayList<>();
        }
        //刷新
        if (isRefresh) {
            //设置新数据
            if (selectAll) {
                // On refresh, select-all swaps the old ids for the new page's ids: with 1 and 2
                // selected, a refresh returning only 5 leaves just 5 selected.
                selectedIds.clear();
                for (Message m : data) {
                    selectedIds.add(m.getId());
                }
            }
            setNewData(data);
        } else {
            //添加数据
            if (selectAll) {
                // On append, the page's ids are added to the existing ones: with 1 and 2 selected,
                // a page of 3 and 4 leaves 1 to 4 selected.
                for (Message m : data) {
                    selectedIds.add(m.getId());
                }
            }
            addData(data);
        }
    }
}
