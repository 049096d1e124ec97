/*
 * Connects PropertyServiceActivity's three image fields to views in the given layout, sends clicks
 * on each of them to onViewClicked, and undoes both in unbind. The constructor finds each view by
 * id, assigns it to its field and keeps it here, so that unbind can later clear its listener.
 * unbind works once; a second call finds target null and throws.
 */
package com.syvofen.tenet.module.property.activity.service;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class PropertyServiceActivity_ViewBinding implements Unbinder {
    private PropertyServiceActivity target;

    private View keyView;
    private View fitmentView;
    private View guardView;

    @UiThread
    public PropertyServiceActivity_ViewBinding(final PropertyServiceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent; the description string names the field and
        // method in that failure message.
        view = Utils.findRequiredView(source, R.id.key, "field 'mKeyImage' and method 'onViewClicked'");
        target.mKeyImage = Utils.castView(view, R.id.key, "field 'mKeyImage'", ImageView.class);
        keyView = view;
        // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fitment, "field 'mFitmentImage' and method 'onViewClicked'");
        target.mFitmentImage = Utils.castView(view, R.id.fitment, "field 'mFitmentImage'", ImageView.class);
        fitmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.guard, "field 'mGuardImage' and method 'onViewClicked'");
        target.mGuardImage = Utils.castView(view, R.id.guard, "field 'mGuardImage'", ImageView.class);
        guardView = view;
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
        PropertyServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first, so a repeated unbind hits the check above.
        this.target = null;

        target.mKeyImage = null;
        target.mFitmentImage = null;
        target.mGuardImage = null;

        // Listeners are removed so that the views no longer reach the activity after unbinding.
        keyView.setOnClickListener(null);
        keyView = null;
        fitmentView.setOnClickListener(null);
        fitmentView = null;
        guardView.setOnClickListener(null);
        guardView = null;
    }
}
