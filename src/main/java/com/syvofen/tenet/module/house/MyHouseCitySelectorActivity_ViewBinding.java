/*
 * Looks up the selector screen's views in a source view and stores them in the target activity's
 * fields, throwing through Butter Knife's required-view helpers if an id is missing or has the
 * wrong type. The constructor also wires the location-city text so that a debounced click calls
 * the activity's onViewClicked. unbind clears each field assigned here and the click listener, so
 * the activity stops holding these views, and a second call throws.
 */
package com.syvofen.tenet.module.house;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;
import com.syvofen.tenet.view.ClearEditText;
import com.syvofen.tenet.view.KeyboardLayout;
import com.syvofen.tenet.view.SideBar;

public class MyHouseCitySelectorActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind; the check in unbind uses this to detect a repeated call.
     */
    public MyHouseCitySelectorActivity target;

    public View locationCityView;

    @UiThread
    public MyHouseCitySelectorActivity_ViewBinding(final MyHouseCitySelectorActivity target, View source) {
        this.target = target;

        target.mCountryLvcountry = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'mCountryLvcountry'", ListView.class);
        target.mDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'mDialog'", TextView.class);
        target.mSidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'mSidrbar'", SideBar.class);
        target.mFilterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mFilterEdit'", ClearEditText.class);
        target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
        target.mKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.keybord_layout, "field 'mKeyboardLayout'", KeyboardLayout.class);
        // One lookup serves both the field and the click handler, so the view is also kept in
        // locationCityView for unbind to detach its listener.
        View view = Utils.findRequiredView(source, R.id.location_city_text, "field 'locationCity' and method 'onViewClicked'");
        target.locationCity = Utils.castView(view, R.id.location_city_text, "field 'locationCity'", TextView.class);
        locationCityView = view;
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
        MyHouseCitySelectorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCountryLvcountry = null;
        target.mDialog = null;
        target.mSidrbar = null;
        target.mFilterEdit = null;
        target.mRightTv = null;
        target.mKeyboardLayout = null;
        target.locationCity = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        locationCityView.setOnClickListener(null);
        locationCityView = null;
    }
}
