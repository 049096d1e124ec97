/*
 * Looks up nine views of the switch screen in the source view and assigns them to the activity's
 * fields, throwing through Butter Knife's required-view helpers when an id is missing or of the
 * wrong type. The add button is found separately and given a debounced click listener that calls
 * the activity's onViewClicked. unbind clears all nine fields and that listener, and nulls target
 * first so a second call throws.
 */
package com.syvofen.tenet.module.house;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class SwitchCMUActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    public SwitchCMUActivity target;

    public View addView;

    @UiThread
    public SwitchCMUActivity_ViewBinding(final SwitchCMUActivity target, View source) {
        this.target = target;

        target.houseNameText = Utils.findRequiredViewAsType(source, R.id.now_house_name, "field 'houseNameText'", TextView.class);
        target.houseinfoText = Utils.findRequiredViewAsType(source, R.id.now_house_info, "field 'houseinfoText'", TextView.class);
        target.mMyHomeRv = Utils.findRequiredViewAsType(source, R.id.my_home_rv, "field 'mMyHomeRv'", RecyclerView.class);
        target.nowHouseLinear = Utils.findRequiredViewAsType(source, R.id.now_house, "field 'nowHouseLinear'", LinearLayout.class);
        target.layout_no_data = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layout_no_data'", LinearLayout.class);
        target.layout_no_data_img = Utils.findRequiredViewAsType(source, R.id.layout_no_data_img, "field 'layout_no_data_img'", ImageView.class);
        target.layout_no_data_text = Utils.findRequiredViewAsType(source, R.id.layout_no_data_text, "field 'layout_no_data_text'", TextView.class);
        target.switch_cmu_linear = Utils.findRequiredViewAsType(source, R.id.switch_cmu_linear, "field 'switch_cmu_linear'", LinearLayout.class);
        target.mSwitchCmuLabelText = Utils.findRequiredViewAsType(source, R.id.switchCmuLabel, "field 'mSwitchCmuLabelText'", TextView.class);
        // Only the listener needs this view, so it is kept here rather than on the activity,
        // letting unbind detach it.
        addView = Utils.findRequiredView(source, R.id.id_add_tv, "method 'onViewClicked'");
        addView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SwitchCMUActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is copied to a local and cleared before the fields, so a repeated call fails at
        // the check above instead of touching the views again.
        this.target = null;

        target.houseNameText = null;
        target.houseinfoText = null;
        target.mMyHomeRv = null;
        target.nowHouseLinear = null;
        target.layout_no_data = null;
        target.layout_no_data_img = null;
        target.layout_no_data_text = null;
        target.switch_cmu_linear = null;
        target.mSwitchCmuLabelText = null;

        // Detaching the listener drops the anonymous class's hold on the activity.
        addView.setOnClickListener(null);
        addView = null;
    }
}
