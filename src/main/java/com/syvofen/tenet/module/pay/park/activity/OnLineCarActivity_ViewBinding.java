/*
 * Wires OnLineCarActivity's annotated fields and click handler to views inside a given root view,
 * and undoes that wiring in unbind. The constructor resolves the two labels and the two tab
 * containers. It gives each container a debounced listener that forwards to onViewClicked, and
 * keeps the container views so unbind can detach those listeners. unbind may run only once.
 */
package com.syvofen.tenet.module.pay.park.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class OnLineCarActivity_ViewBinding implements Unbinder {
    public OnLineCarActivity target;

    public View authTabView;
    public View doorTabView;

    @UiThread
    public OnLineCarActivity_ViewBinding(OnLineCarActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups fail with an exception if the id is missing from the layout or the
        // view has a different type, so layout changes must be mirrored here.
        target.temporaryBut = Utils.findRequiredViewAsType(source, R.id.text_auth_record, "field 'temporaryBut'", TextView.class);
        target.monthBut = Utils.findRequiredViewAsType(source, R.id.text_door_record, "field 'monthBut'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tab_auth_record, "field 'mTabAuth' and method 'onViewClicked'");
        target.mTabAuth = Utils.castView(view, R.id.tab_auth_record, "field 'mTabAuth'", LinearLayout.class);
        authTabView = view;
        // Rapid repeat clicks are filtered out before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_door_record, "field 'mTabDoor' and method 'onViewClicked'");
        target.mTabDoor = Utils.castView(view, R.id.tab_door_record, "field 'mTabDoor'", LinearLayout.class);
        doorTabView = view;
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
        OnLineCarActivity target = this.target;
        // Nulling target first makes a second unbind call fail here instead of touching fields
        // that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.temporaryBut = null;
        target.monthBut = null;
        target.mTabAuth = null;
        target.mTabDoor = null;

        authTabView.setOnClickListener(null);
        authTabView = null;
        doorTabView.setOnClickListener(null);
        doorTabView = null;
    }
}
