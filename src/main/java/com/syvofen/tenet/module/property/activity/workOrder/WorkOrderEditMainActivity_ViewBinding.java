/*
 * Binds the tab layout and view pager of WorkOrderEditMainActivity by id, checking each view's
 * type, and sets both fields back to null in unbind.
 */
package com.syvofen.tenet.module.property.activity.workOrder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.syvofen.tenet.R;

public class WorkOrderEditMainActivity_ViewBinding implements Unbinder {

    public WorkOrderEditMainActivity target;

    @UiThread
    public WorkOrderEditMainActivity_ViewBinding(WorkOrderEditMainActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with the field description if the id is missing from the
        // layout or the view has another type.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SmartTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WorkOrderEditMainActivity target = this.target;
        // Clearing target before the fields makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }

}
