/*
 * Binds MyHouseChoiceBuildingActivity's filter box, right-hand text button and building list for
 * ButterKnife, routing clicks on the button to onViewClicked. unbind clears those fields and the
 * listener, and throws if called a second time.
 */
package com.syvofen.tenet.module.house;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;
import com.syvofen.tenet.view.ClearEditText;

public class MyHouseChoiceBuildingActivity_ViewBinding implements Unbinder {
    public MyHouseChoiceBuildingActivity target;

    public View rightTvView;

    @UiThread
    public MyHouseChoiceBuildingActivity_ViewBinding(final MyHouseChoiceBuildingActivity target, View source) {
        this.target = target;

        target.mFilterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mFilterEdit'", ClearEditText.class);
        View view;
        // One view serves both as the mRightTv field and as the click source; castView checks that
        // it is a TextView.
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClicked'");
        target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
        rightTvView = view;
        // Debounced, so rapid taps do not start several reloads at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.mBuildingRv = Utils.findRequiredViewAsType(source, R.id.building_rv, "field 'mBuildingRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyHouseChoiceBuildingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFilterEdit = null;
        target.mRightTv = null;
        target.mBuildingRv = null;

        // Detaches the only listener this binding set.
        rightTvView.setOnClickListener(null);
        rightTvView = null;
    }
}
