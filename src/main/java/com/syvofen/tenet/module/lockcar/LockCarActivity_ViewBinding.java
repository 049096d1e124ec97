/*
 * Connects LockCarActivity's annotated fields and click methods to the inflated views. The
 * constructor looks up each required view in source, casts it into the matching activity field,
 * and attaches debounced listeners that call toAddCar and onViewClicked. The two clicked views are
 * kept so unbind can detach them. unbind clears the activity's view fields and listeners and may
 * run only once per binding.
 */
package com.syvofen.tenet.module.lockcar;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class LockCarActivity_ViewBinding implements Unbinder {
    public LockCarActivity target;

    public View addCarView;
    public View locationView;

    @UiThread
    public LockCarActivity_ViewBinding(final LockCarActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lock_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.empty_tip = Utils.findRequiredViewAsType(source, R.id.empty_tip, "field 'empty_tip'", LinearLayout.class);
        // add_car_bt is both a field and a click target, so it is fetched untyped first, then cast
        // and also kept in addCarView.
        view = Utils.findRequiredView(source, R.id.add_car_bt, "field 'add_car_bt' and method 'toAddCar'");
        target.add_car_bt = Utils.castView(view, R.id.add_car_bt, "field 'add_car_bt'", Button.class);
        addCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAddCar();
            }
        });
        target.curr_parking = Utils.findRequiredViewAsType(source, R.id.curr_parking, "field 'curr_parking'", TextView.class);
        target.lay_net_err = Utils.findRequiredViewAsType(source, R.id.layout_net_err, "field 'lay_net_err'", LinearLayout.class);
        target.tv_reload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tv_reload'", TextView.class);
        // location_rl only needs a click listener, so it is kept in locationView rather than in an
        // activity field.
        view = Utils.findRequiredView(source, R.id.location_rl, "method 'onViewClicked'");
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LockCarActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding is released once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.empty_tip = null;
        target.add_car_bt = null;
        target.curr_parking = null;
        target.lay_net_err = null;
        target.tv_reload = null;

        // Removing the listeners drops the references they hold to the activity before the views
        // are let go.
        addCarView.setOnClickListener(null);
        addCarView = null;
        locationView.setOnClickListener(null);
        locationView = null;
    }
}
