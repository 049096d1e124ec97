/*
 * Wires HouseAddActivity's views for ButterKnife. The constructor looks up the five text fields
 * and six clickable layouts in the inflated source view, assigns the texts to the activity and
 * routes every click to its onViewClicked. unbind reverses this and may run only once per binding.
 */
package com.syvofen.tenet.module.house;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class HouseAddActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the binding as already released.
     */
    public HouseAddActivity target;

    /**
     * Kept so that unbind can detach each listener it attached.
     */
    public View cityLayoutView;
    public View residentialLayoutView;
    public View buildingLayoutView;
    public View entranceLayoutView;
    public View roomNoLayoutView;
    public View commitView;

    @UiThread
    public HouseAddActivity_ViewBinding(final HouseAddActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
        // TextView, so the layout must contain each of these ids.
        target.mCityText = Utils.findRequiredViewAsType(source, R.id.city, "field 'mCityText'", TextView.class);
        target.mResidentialText = Utils.findRequiredViewAsType(source, R.id.residential, "field 'mResidentialText'", TextView.class);
        target.mBuildingText = Utils.findRequiredViewAsType(source, R.id.building, "field 'mBuildingText'", TextView.class);
        target.mEntranceText = Utils.findRequiredViewAsType(source, R.id.entrance, "field 'mEntranceText'", TextView.class);
        target.mRoomNoText = Utils.findRequiredViewAsType(source, R.id.roomNo, "field 'mRoomNoText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cityLayout, "method 'onViewClicked'");
        cityLayoutView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it
        // after this one, so a double tap cannot open a picker or commit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view on so that onViewClicked can switch on its id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.residentialLayout, "method 'onViewClicked'");
        residentialLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.buildingLayout, "method 'onViewClicked'");
        buildingLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.entranceLayout, "method 'onViewClicked'");
        entranceLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.roomNoLayout, "method 'onViewClicked'");
        roomNoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseAddActivity target = this.target;
        // A second unbind throws rather than touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's fields and the click listeners so the views no longer reference the
        // activity.
        target.mCityText = null;
        target.mResidentialText = null;
        target.mBuildingText = null;
        target.mEntranceText = null;
        target.mRoomNoText = null;

        cityLayoutView.setOnClickListener(null);
        cityLayoutView = null;
        residentialLayoutView.setOnClickListener(null);
        residentialLayoutView = null;
        buildingLayoutView.setOnClickListener(null);
        buildingLayoutView = null;
        entranceLayoutView.setOnClickListener(null);
        entranceLayoutView = null;
        roomNoLayoutView.setOnClickListener(null);
        roomNoLayoutView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
