/*
 * Binds VerifyArticleActivity's views from a root view and routes clicks on the pass, reject and
 * commit buttons to onViewClicked through debouncing listeners. The pass and reject buttons are
 * also stored in the activity's fields; the commit button only gets a listener. Each clicked view
 * is kept here so that unbind can later remove its listener.
 */
package com.syvofen.tenet.module.article;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class VerifyArticleActivity_ViewBinding  implements Unbinder {
    public VerifyArticleActivity target;


    public View passView;
    public View doNotPassView;

    @UiThread
    public VerifyArticleActivity_ViewBinding(final VerifyArticleActivity target, View source) {
        this.target = target;
        // The required-view lookups use the given description when the id cannot be found in the
        // layout, so a missing view is reported at bind time.
        target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.bt_pass, "field 'bt_pass' and method 'onViewClicked'");
        target.bt_pass = Utils.castView(view, R.id.bt_pass, "field 'bt_pass'", TextView.class);
        this.passView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view1 = Utils.findRequiredView(source, R.id.bt_donotpass, "field 'bt_donotpass' and method 'onViewClicked'");
        target.bt_donotpass = Utils.castView(view1, R.id.bt_donotpass, "field 'bt_donotpass'", TextView.class);
        doNotPassView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View commitView = Utils.findRequiredView(source, R.id.bt_commit, "method 'onViewClicked'");
        this.commitView = commitView;
        commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    public View commitView;

    @Override
    @CallSuper
    public void unbind() {
        // unbind may run only once: the target reference doubles as the bound flag, so a second
        // call throws. Clearing the listeners drops the references the anonymous listeners hold to
        // the activity.
        VerifyArticleActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.et_desc = null;
            target.bt_pass = null;
            target.bt_donotpass = null;
            this.passView.setOnClickListener(null);
            this.passView = null;
            this.doNotPassView.setOnClickListener(null);
            this.doNotPassView = null;
            this.commitView.setOnClickListener(null);
            this.commitView = null;
        }
    }
}
