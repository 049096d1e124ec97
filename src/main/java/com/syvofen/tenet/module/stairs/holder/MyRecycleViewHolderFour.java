/*
 * Shows a unit's name above a four-column grid of its floors. bind parses the unit's
 * comma-separated floor string into a sorted list with no repeats and wraps each number in an
 * unselected grid bean. It then rebuilds the grid adapter and sizes the grid to fit. A tap reports
 * the chosen floor and the unit to the callback, then selectFloor marks only that cell and
 * rebuilds the adapter. The floors list is shared by bind, the tap handler and the adapter, and
 * bind replaces it each time.
 */
package com.syvofen.tenet.module.stairs.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.StairsResponseGrideBean;
import com.syvofen.tenet.bean.StairsResponseUnitBean;
import com.meltevel.community.common.util.Utils;

import app.adapter.holder.BaseHolderAdapter;
import app.adapter.holder.ViewHolder;
import app.shared.core.module.stairs.callback.StairsCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyRecycleViewHolderFour extends MyRecycleViewHolder {
    public TextView floorName;
    public GridView gridView;
    public List<StairsResponseGrideBean> floors;
    public BaseHolderAdapter adapter = null;
    public StairsResponseUnitBean unit;
    public StairsCallback listener;
    public MyRecycleViewHolderFour(View view,StairsCallback mListener) {
        super(view);
        listener = mListener;
        floorName = view.findViewById(R.id.floor_name);
        gridView = view.findViewById(R.id.gride_view);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no callback, a tap neither reports a floor nor highlights a cell.
                if(mListener!=null){
                    mListener.onFloorSelected(floors.get(position).getFloor(),unit);
                    selectFloor(position);
                }
            }
        });
    }

    @Override
    public void bind(StairsResponseUnitBean item) {
        // A new list on each bind keeps floors from a recycled unit from carrying over.
        floors = new ArrayList<>();
        unit = item;
        floorName.setText(unit.getDchName());
        String source = unit.getFnum();
        // A null or empty string leaves floors empty.
        if (!TextUtils.isEmpty(source)) {
            String[] floor2 = source.split(",");
            List<Integer> list = new ArrayList<>();
            for (int i = 0; i < floor2.length; i++) {
                if (!TextUtils.isEmpty(floor2[i])) {
                    int floor = 0;
                    try{
                        floor = Integer.parseInt(floor2[i]);
                    }catch(NumberFormatException e){
                        // A value such as "3.0" fails integer parsing and is truncated through a
                        // double, so "3.0" and "3" both become 3. A value that is no number at all
                        // still throws here.
                        floor = (int)Double.parseDouble(floor2[i]);
                    }
                    // The linear scan drops repeats: "5,2,5" keeps 5 and 2, and the sort below
                    // orders them as 2, 5.
                    boolean is = false;
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j) == floor) {
                            is = true;
                            break;
                        }
                    }
                    if (!is) {
                        list.add(floor);
                    }
                }
            }
            Collections.sort(list);
            for (int i = 0; i < list.size(); i++) {
                StairsResponseGrideBean bean = new StairsResponseGrideBean();
                // The label is the parsed number, so "03" shows as 3.
                bean.setFloor(list.get(i) + "");
                bean.setSelected(false);
                floors.add(bean);
            }
        }

        // Runs even when no floors were parsed, so the grid and its height follow this unit's
        // floors.
        bindGridView(gridView);
        setGridViewHeight(gridView);
    }

    public void selectFloor(int index){
        // Clearing every flag first keeps at most one cell selected.
        for (int i = 0; i < floors.size(); i++) {
            floors.get(i).setSelected(false);
        }
        floors.get(index).setSelected(true);
        // A new adapter is set instead of notifying the old one, so the grid redraws with the new
        // images. The height stays the same because the count does not change.
        bindGridView(gridView);
    }

    public void bindGridView(GridView gridView){
        // The adapter is backed by the floors list itself, so convert sees the current selection
        // flags.
        adapter = new BaseHolderAdapter<StairsResponseGrideBean>(Utils.getApp(), floors, R.layout.item_stairs_gride, false) {
            @Override
            public void convert(ViewHolder h, StairsResponseGrideBean u) {
                h.setText(R.id.item_gride_name, u.getFloor());
                if (u.isSelected()) {
                    h.setImageResource(R.id.item_gride_img, R.mipmap.stairs_gride_select);
                }else{
                    h.setImageResource(R.id.item_gride_img, R.mipmap.stairs_gride_nor);
                }
            }
        };
        gridView.setAdapter(adapter);
    }

    // Sizes the grid to its content by measuring the first item of each row of four.
    public static void setGridViewHeight(GridView gridView) {

        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int numColum = 4;
        int totalHeight = 0;
        // Stepping by four visits one item per row. For example, 9 floors give i = 0, 4 and 8, so
        // three row heights are summed; an empty grid gets height 0.
        for (int i = 0; i < listAdapter.getCount(); i += numColum) {
            View listItem = listAdapter.getView(i, null, gridView);
            // Zero specs are UNSPECIFIED, which gives the item its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // Fixes the grid at the summed height so that all of its rows are laid out at once.
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }
}
