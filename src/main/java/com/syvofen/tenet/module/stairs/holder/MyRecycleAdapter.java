/*
 * Feeds a list of stair units to a RecyclerView and picks one of five holder layouts for each unit
 * from the unit's type. getItemViewType returns that type, onCreateViewHolder turns it into a
 * holder, and onBindViewHolder hands the unit to that holder's bind. The adapter's single callback
 * goes to the holders that have tap targets, which are types 2, 4 and 5. setData replaces the
 * contents of the existing list in place.
 */
package com.syvofen.tenet.module.stairs.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.StairsResponseUnitBean;

import app.shared.core.module.stairs.callback.StairsCallback;

import java.util.ArrayList;
import java.util.List;

public class MyRecycleAdapter extends RecyclerView.Adapter<MyRecycleViewHolder> {
    public List<StairsResponseUnitBean> items = new ArrayList<>();
    public LayoutInflater inflater;
    public StairsCallback listener;

    public MyRecycleAdapter(Context context,StairsCallback mListener) {
        super();
        inflater = LayoutInflater.from(context);
        listener = mListener;
    }

    @Override
    public void onBindViewHolder(MyRecycleViewHolder myRecycleViewHolder, int position) {
        // Each holder renders the unit by its own rules; holders one, two and three ignore it.
        myRecycleViewHolder.bind(items.get(position));
    }

    // View types 1 to 5 select the matching item layout; any other type yields no holder.
    @Override
    public MyRecycleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (i) {
            case 1:
                return new MyRecycleViewHolderOne(inflater.inflate(R.layout.item_stairs_one, viewGroup, false));
            case 2:
                return new MyRecycleViewHolderTwo(inflater.inflate(R.layout.item_stairs_two, viewGroup, false),listener);
            case 3:
                return new MyRecycleViewHolderThree(inflater.inflate(R.layout.item_stairs_three, viewGroup, false));
            case 4:
                return new MyRecycleViewHolderFour(inflater.inflate(R.layout.item_stairs_four, viewGroup, false),listener);
            case 5:
                return new MyRecycleViewHolderFive(inflater.inflate(R.layout.item_stairs_five, viewGroup, false),listener);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView passes this value back to onCreateViewHolder as i, so each unit's own type
        // decides which layout shows it.
        return items.get(position).getType();
    }

    public void setData(List<StairsResponseUnitBean> units) {
        // The same list object is cleared and refilled. No change notification is sent here, so
        // the view shows the new units only after the adapter is notified.
        this.items.clear();
        this.items.addAll(units);
    }

}
