/*
 * Drives a two-section channel editor in a RecyclerView: a header, the selected channels, a second
 * header, then the other channels, all derived from the two backing lists with fixed offsets.
 * Selected items are reordered by dragging through the ItemTouchHelper, which reports moves back
 * through onPageChanged, and removed by tapping through SelectedItemClickListener. Other items are
 * added by tapping through OtherItemClickListener. Both lists are the caller's lists and are
 * changed in place, so every index calculation depends on the current size of selectedMenus.
 * saveMenuOrder persists the final selected order and notifies the owner.
 */
package com.syvofen.tenet.module.menu.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.menu.ChannelMenu;

import h.s.a.l.callback.ActionListener;
import h.s.a.l.callback.PageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class ChannelMenuEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PageChangeListener {

    private static final int TYPE_MY_CHANNEL_HEADER = 0;
    private static final int TYPE_MY_CHANNEL_ITEM = 1;
    private static final int TYPE_OTHER_CHANNEL_HEADER = 2;
    private static final int TYPE_OTHER_CHANNEL_ITEM = 3;
    /**
     * Handler bound to the looper of the thread that builds the adapter; addToSelected posts its
     * delayed refresh here.
     */
    protected Handler handler = new Handler();
    private LayoutInflater inflater;
    private ItemTouchHelper itemTouchHelper;
    private List<ChannelMenu> selectedMenus;
    private List<ChannelMenu> otherMenus;
    private Context context;
    private OnOrderChangedListener listener;
    /**
     * Time of the last ACTION_DOWN on any selected item's name, shared by all selected holders;
     * the touch listener compares against it to decide when a move becomes a drag, and resets it
     * to 0 on up or cancel.
     */
    private long lastClickTime;

    public ChannelMenuEditAdapter(Context context, ItemTouchHelper itemTouchHelper, List<ChannelMenu> selectedMenus, List<ChannelMenu> otherMenus,
                                  OnOrderChangedListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.itemTouchHelper = itemTouchHelper;
        this.selectedMenus = selectedMenus;
        this.otherMenus = otherMenus;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Package-level accessors so the click listeners can map adapter positions to list indices;
     * they hand out the adapter's own list references.
     */
    List<ChannelMenu> getSelectedMenus() {
        return selectedMenus;
    }

    List<ChannelMenu> getOtherMenus() {
        return otherMenus;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions follow the order header, selected, header, other. With 3 selected menus, 0 is
        // the first header, 1 to 3 are selected items, 4 is the second header, and 5 onward are
        // other items.
        if (position == 0) {
            return TYPE_MY_CHANNEL_HEADER;
        } else if (position == selectedMenus.size() + 1) {
            return TYPE_OTHER_CHANNEL_HEADER;
        } else if (position > 0 && position < selectedMenus.size() + 1) {
            return TYPE_MY_CHANNEL_ITEM;
        } else {
            return TYPE_OTHER_CHANNEL_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // Two extra rows for the headers, so 3 selected and 4 other menus give 9 rows.
        return selectedMenus.size() + otherMenus.size() + 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_MY_CHANNEL_HEADER:
                View myChannelHeader = inflater.inflate(R.layout.item_my_channel_header_edit, parent, false);
                return new MyChannelHeaderHolder(myChannelHeader);
            case TYPE_MY_CHANNEL_ITEM:
                View myChannelItem = inflater.inflate(R.layout.item_channel_menu_selected, parent, false);
                SelectedChannelHolder selectedHolder = new SelectedChannelHolder(myChannelItem);
                // One listener instance serves both the name and the edit icon, so tapping either
                // one removes the item.
                SelectedItemClickListener itemClickListener = new SelectedItemClickListener(this, selectedHolder);
                selectedHolder.name.setOnClickListener(itemClickListener);
                selectedHolder.edit.setOnClickListener(itemClickListener);
                //长按
                selectedHolder.name.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // A long press starts a drag at once, and returning true consumes the long
                        // click so no regular click follows it.
                        itemTouchHelper.startDrag(selectedHolder);
                        return true;
                    }
                });
                //触摸
                selectedHolder.name.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (MotionEventCompat.getActionMasked(event)) {
                            case MotionEvent.ACTION_DOWN:
                                lastClickTime = System.currentTimeMillis();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                long duration = System.currentTimeMillis() - lastClickTime;
                                // A move that starts more than 100 ms after the press counts as a
                                // drag: a press at t=0 followed by a move at t=150 starts
                                // dragging, while a swipe within 100 ms does not.
                                if (duration > 100) {
                                    itemTouchHelper.startDrag(selectedHolder);
                                }
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                lastClickTime = 0;
                                break;
                            default:
                                break;
                        }
                        // Returning false leaves the event to the view, so the click and
                        // long-click listeners above still fire.
                        return false;
                    }
                });
                return selectedHolder;
            case TYPE_OTHER_CHANNEL_HEADER:
                View otherChannelHeader = inflater.inflate(R.layout.item_other_channel_header, parent, false);
                // The second header binds no data, so an anonymous holder is enough.
                return new RecyclerView.ViewHolder(otherChannelHeader) {
                };
            case TYPE_OTHER_CHANNEL_ITEM:
                View otherChannelItem = inflater.inflate(R.layout.item_channel_menu_all, parent, false);
                OtherChannelHolder otherHolder = new OtherChannelHolder(otherChannelItem);
                otherHolder.container.setOnClickListener(new OtherItemClickListener(this, otherHolder));
                return otherHolder;
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectedChannelHolder) {
            // Subtract the first header, so position 1 is selectedMenus index 0.
            ChannelMenu localMenu = selectedMenus.get(position - 1);
            ((SelectedChannelHolder) holder).name.setText(localMenu.getName());
            ((SelectedChannelHolder) holder).image.setImageResource(localMenu.getIcon());

        } else if (holder instanceof OtherChannelHolder) {
            // Subtract both headers and the selected block: with 3 selected menus, position 6 is
            // otherMenus index 1.
            ChannelMenu otherMenu = otherMenus.get(position - selectedMenus.size() - 2);
            ((OtherChannelHolder) holder).name.setText(otherMenu.getName());
            ((OtherChannelHolder) holder).image.setImageResource(otherMenu.getIcon());
            // Menus stay in otherMenus after being added, so the add icon is hidden for any entry
            // already in selectedMenus; contains relies on ChannelMenu equality.
            boolean selected = selectedMenus.contains(otherMenu);
            ((OtherChannelHolder) holder).add.setVisibility(selected ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onPageChanged(int oldPosition, int newPosition) {
        // Receives adapter positions, and subtracting the header gives list indices. A move from
        // position 3 to 1 removes index 2 and reinserts it at index 0, then animates only that
        // move instead of rebinding everything.
        ChannelMenu menu = selectedMenus.get(oldPosition - 1);
        selectedMenus.remove(oldPosition - 1);
        selectedMenus.add(newPosition - 1, menu);
        notifyItemMoved(oldPosition, newPosition);
    }

    /**
     * 将其他频道添加到我的频道
     *
     * @param holder
     */

    void addToSelected(OtherChannelHolder holder, boolean isNotifyDelay) {
        // Returns the holder's old adapter position on success; -1 means the position fell past
        // the end of otherMenus.
        int desPosition = moveOtherToSelected(holder);
        if (desPosition == -1) {
            return;
        }
        // A full refresh is needed because the selected block grows by one row, which shifts the
        // second header and every other item down. The delayed path waits 360 ms before doing it.
        if (isNotifyDelay) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            }, 360);

        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Collects each selected menu's index in display order and hands the list to ChannelMenu.save,
     * then tells the owner; call it once editing is finished.
     */
    public void saveMenuOrder() {
        List<Integer> indexList = new ArrayList<>();
        for (ChannelMenu menu : selectedMenus) {
            indexList.add(menu.getIndex());
        }
        ChannelMenu.save(indexList);
        listener.onOrderChanged();
    }

    private int moveOtherToSelected(OtherChannelHolder holder) {
        int oldPosition = holder.getAdapterPosition();
        // Same mapping as onBindViewHolder uses for other items. The menu is appended to the end
        // of selectedMenus and also stays in otherMenus.
        int newPosition = oldPosition - selectedMenus.size() - 2;
        if (newPosition > otherMenus.size() - 1) {
            return -1;
        }
        ChannelMenu apk = otherMenus.get(newPosition);
        selectedMenus.add(apk);
        return oldPosition;
    }

    /**
     * 将我的频道频道移除到其他频道频道
     *
     * @param holder
     */
    void removeSelectedItem(SelectedChannelHolder holder) {
        // Removes the header offset; the bounds check drops holders whose position is no longer
        // valid, e.g. NO_POSITION (-1) becomes -2.
        int oldPosition = holder.getAdapterPosition() - 1;
        if (oldPosition < 0 || oldPosition > selectedMenus.size() - 1) {
            return;
        }
        selectedMenus.remove(oldPosition);
        // A full refresh rebinds the other items too, so the removed menu's add icon shows again.
        notifyDataSetChanged();
    }


    private class MyChannelHeaderHolder extends RecyclerView.ViewHolder {

        public MyChannelHeaderHolder(View itemView) {
            super(itemView);
        }
    }

    class SelectedChannelHolder extends RecyclerView.ViewHolder implements ActionListener {

        private TextView name;
        private ImageView image;
        private ImageView edit;


        public SelectedChannelHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            image = itemView.findViewById(R.id.image);
            edit = itemView.findViewById(R.id.edit);
        }

        /**
         * onConfirm and onCancel swap the name background between the two channel drawables.
         */
        @Override
        public void onConfirm() {
            name.setBackgroundResource(R.drawable.bg_channel);
        }

        @Override
        public void onCancel() {
            name.setBackgroundResource(R.drawable.bg_channel_p);
        }
    }

    class OtherChannelHolder extends RecyclerView.ViewHolder {
        private RelativeLayout container;
        private TextView name;
        private ImageView image;
        private ImageView add;

        public OtherChannelHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            name = itemView.findViewById(R.id.name);
            image = itemView.findViewById(R.id.image);
            add = itemView.findViewById(R.id.add);
        }
    }

    /**
     * Implemented by the owner to react after saveMenuOrder has persisted the order.
     */
    public interface OnOrderChangedListener {
        void onOrderChanged();
    }

}
