/*
 * Connects HouseCardFragment's fields and clicks to the views of its card layout, found by
 * ButterKnife.bind through this class name. The constructor finds each required view by id and
 * assigns it to the fragment field. It also installs a DebouncingOnClickListener on four ids, each
 * forwarding to onViewClicked. unbind undoes this once, nulling the fragment fields, removing the
 * listeners and releasing the held views.
 */
package com.syvofen.tenet.module.house2.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class HouseCardFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    public HouseCardFragment target;

    /**
     * Held only so unbind can remove the listener installed on it.
     */
    public View deleteView;

    public View applyForRecordView;

    public View callRecordView;

    public View passwordView;

    @UiThread
    public HouseCardFragment_ViewBinding(HouseCardFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from source, and the quoted text names the
        // field in that error.
        target.mCardView = Utils.findRequiredView(source, R.id.cardView, "field 'mCardView'");
        target.mUnitNameText = Utils.findRequiredViewAsType(source, R.id.unitName, "field 'mUnitNameText'", TextView.class);
        // delete is both a field and a click target, so the view is fetched once and then cast for
        // the field.
        View view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onViewClicked'");
        target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", ImageView.class);
        deleteView = view;
        // ButterKnife's debouncing listener filters rapid repeat clicks before doClick, which
        // passes the clicked view so the fragment can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRoomNameText = Utils.findRequiredViewAsType(source, R.id.roomName, "field 'mRoomNameText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.applyForRecord, "method 'onViewClicked'");
        applyForRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.callRecord, "method 'onViewClicked'");
        callRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.password, "method 'onViewClicked'");
        passwordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseCardFragment target = this.target;
        // A second call fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCardView = null;
        target.mUnitNameText = null;
        target.mDelete = null;
        target.mRoomNameText = null;

        // Removing each listener drops the views' references to the fragment held through the
        // anonymous classes.
        deleteView.setOnClickListener(null);
        deleteView = null;
        applyForRecordView.setOnClickListener(null);
        applyForRecordView = null;
        callRecordView.setOnClickListener(null);
        callRecordView = null;
        passwordView.setOnClickListener(null);
        passwordView = null;
    }
}
