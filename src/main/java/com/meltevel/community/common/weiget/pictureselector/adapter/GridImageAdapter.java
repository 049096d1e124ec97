/*
 * Binds a list of LocalMedia to grid cells, giving the RecyclerView one extra position at index
 * list.size() whenever fewer than selectMax items are held, and treating that position as the add
 * cell. Picture cells load their image through Glide from displayPath and show an mm:ss label when
 * the media has a positive duration. A delete tap removes the item from the shared list and sends
 * the notifications that keep adapter positions in step with it. Taps on the add cell and on
 * pictures are passed to the two listener interfaces, read at tap time, so either may be set or
 * replaced after binding.
 */
package com.meltevel.community.common.weiget.pictureselector.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.meltevel.community.databinding.GvFilterImageBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Picture grid of a form: one cell per picked picture with a delete mark, followed by an add cell
 * while fewer than the maximum are picked.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * The two view types differ only in how onBindViewHolder fills the one shared layout.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_PICTURE = 2;

    public Context context;
    public List<LocalMedia> list = new ArrayList<>();
    /**
     * When the list holds this many items or more, the grid has no add cell.
     */
    public int selectMax = 9;
    public OnAddClickListener addClickListener;
    public OnItemClickListener itemClickListener;

    public GridImageAdapter(Context context, OnAddClickListener addClickListener) {
        this.context = context;
        this.addClickListener = addClickListener;
    }

    /**
     * Sends no notify call, so a new maximum only shows once the grid is rebound.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Same as setSelectMax.
     */
    public void setMaxCount(int maxCount) {
        setSelectMax(maxCount);
    }

    /**
     * The adapter keeps and edits the list it is given.
     */
    public void setList(List<LocalMedia> list) {
        // A null list becomes an empty one, so getItemCount and getItemViewType never dereference
        // null; no notify is sent here either.
        this.list = list != null ? list : new ArrayList<>();
    }

    public List<LocalMedia> getData() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9 and 3 pictures the count is 4 (3 pictures plus the add cell); with 9
        // pictures it is 9, so there is no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position list.size() only exists when getItemCount added the extra cell; in a full grid
        // no position reaches it.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types inflate the same layout, so the bind step must set every view's state
        // for the type it shows.
        return new ViewHolder(GvFilterImageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        GvFilterImageBinding binding = holder.binding;
        if (getItemViewType(position) == TYPE_ADD) {
            binding.filterImageView.setImageResource(android.R.drawable.ic_input_add);
            // INVISIBLE rather than GONE keeps the delete mark's space, so the add cell lines up
            // with the picture cells.
            binding.deleteImageView.setVisibility(View.INVISIBLE);
            binding.durationText.setVisibility(View.GONE);
            binding.filterImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addClickListener != null) {
                        addClickListener.onAddClick();
                    }
                }
            });
            // Returning here is required: list.get(position) would be out of range for the add
            // cell.
            return;
        }
        LocalMedia media = list.get(position);
        // Holders are recycled between types, so the delete mark is made visible again after an
        // add-cell bind hid it.
        binding.deleteImageView.setVisibility(View.VISIBLE);
        binding.deleteImageView.setImageResource(android.R.drawable.ic_delete);
        binding.deleteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time instead of using the bound position, because
                // earlier deletions shift later items without rebinding them first.
                int index = holder.getAdapterPosition();
                // NO_POSITION (-1) comes back while the holder is leaving the layout, and the size
                // check covers a stale index after a quick double tap.
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // For example, with selectMax 9 and a full list of 9, one removal leaves 8, so
                    // position 8 is inserted for the add cell and the count stays 9.
                    if (list.size() == selectMax - 1) {
                        // the grid was full, so the add cell comes back at the end
                        notifyItemInserted(list.size());
                    }
                    // Rebinds the cells from the removed index onward, so their labels and images
                    // follow the shifted list.
                    notifyItemRangeChanged(index, list.size() + 1);
                }
            }
        });
        long duration = media.getDuration();
        if (duration > 0) {
            // The duration is in milliseconds: 75500 becomes 75 seconds and shows "01:15". Minutes
            // are not capped, so 3725 seconds shows "62:05".
            long seconds = duration / 1000;
            binding.durationText.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            binding.durationText.setVisibility(View.VISIBLE);
        } else {
            binding.durationText.setVisibility(View.GONE);
        }
        // Glide is tied to the adapter's context rather than the cell view.
        Glide.with(context).load(displayPath(media)).centerCrop().into(binding.filterImageView);
        binding.filterImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                // A tap while the holder has no position is dropped instead of reporting -1.
                if (itemClickListener != null && index != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(v, index);
                }
            }
        });
    }

    /**
     * The compressed file when there is one, else the cropped one, else the original.
     */
    public static String displayPath(LocalMedia media) {
        // A set flag with an empty path falls through to the next choice, so a media marked
        // compressed but without a file shows its cropped or original path.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        return media.getPath();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The binding is kept so that binding a cell reads its views without searching for them.
         */
        public GvFilterImageBinding binding;

        public ViewHolder(GvFilterImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Tap on the add cell.
     */
    public interface OnAddClickListener {
        void onAddClick();
    }

    /**
     * Tap on a picture, with its position in getData().
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
