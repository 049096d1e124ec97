/*
 * Shows the same LocalMedia list as the editable grid but binds only pictures, reusing its
 * ViewHolder, layout and displayPath choice. The list given to setList is kept, not copied, and
 * nothing here changes it. setList does not notify the RecyclerView, so the caller refreshes after
 * replacing it.
 */
package com.meltevel.community.common.weiget.pictureselector.adapter;

import android.content.Context;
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

/**
 * Read-only picture grid: one cell per picture, no add cell and no delete mark; a tap reports the
 * picture's position.
 */
public class GridImagePreviewAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public Context context;
    public List<LocalMedia> list = new ArrayList<>();
    public GridImageAdapter.OnItemClickListener itemClickListener;

    public GridImagePreviewAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list != null ? list : new ArrayList<>();
    }

    public List<LocalMedia> getData() {
        return list;
    }

    public void setOnItemClickListener(GridImageAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // No add cell, so an empty list shows nothing.
        return list.size();
    }

    @NonNull
    @Override
    public GridImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GridImageAdapter.ViewHolder(GvFilterImageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final GridImageAdapter.ViewHolder holder, int position) {
        GvFilterImageBinding binding = holder.binding;
        // Delete mark and duration label are hidden on every bind since the shared layout carries
        // them.
        binding.deleteImageView.setVisibility(View.GONE);
        binding.durationText.setVisibility(View.GONE);
        Glide.with(context).load(GridImageAdapter.displayPath(list.get(position))).centerCrop().into(binding.filterImageView);
        binding.filterImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at tap time; NO_POSITION, for a cell leaving the adapter, sends
                // no callback, and a null listener makes taps do nothing.
                int index = holder.getAdapterPosition();
                if (itemClickListener != null && index != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(v, index);
                }
            }
        });
    }
}
