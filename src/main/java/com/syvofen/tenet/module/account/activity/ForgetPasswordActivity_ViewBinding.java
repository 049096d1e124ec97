/*
 * Connects ForgetPasswordActivity's fields and click handling to a view tree and later undoes
 * that. The constructor looks up each view by id, stores it in the activity's public fields and
 * routes clicks on five views to onViewClicked. unbind clears those fields and listeners and
 * detaches the activity.
 */
package com.syvofen.tenet.module.account.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null target marks the binding as already
     * released.
     */
    public ForgetPasswordActivity target;

    /**
     * The clickable views are kept here only so unbind can remove their listeners.
     */
    public View getCodeView;
    public View agreementView;
    public View backView;
    public View nextStepView;
    public View registView;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
        this.target = target;
        View view;

        // Each lookup fails with an exception naming the field if the id is missing from the tree,
        // so the layout must contain every view bound here.
        target.regist_phone = Utils.findRequiredViewAsType(source, R.id.regist_phone, "field 'regist_phone'", EditText.class);
        target.regist_code = Utils.findRequiredViewAsType(source, R.id.regist_code, "field 'regist_code'", EditText.class);
        target.regist_psw = Utils.findRequiredViewAsType(source, R.id.regist_psw, "field 'regist_psw'", EditText.class);
        // Fetched once as a plain View so it can be cast into the field and also given a click
        // listener; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.regist_get_code, "field 'regist_get_code' and method 'onViewClicked'");
        target.regist_get_code = Utils.castView(view, R.id.regist_get_code, "field 'regist_get_code'", TextView.class);
        getCodeView = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, guarding against double taps, and forwards the view to onViewClicked, which
        // switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.regist_psw2 = Utils.findRequiredViewAsType(source, R.id.regist_psw2, "field 'regist_psw2'", TextView.class);
        target.mRelative1 = Utils.findRequiredViewAsType(source, R.id.repair_relative1, "field 'mRelative1'", RelativeLayout.class);
        target.mRelative2 = Utils.findRequiredViewAsType(source, R.id.repair_relative2, "field 'mRelative2'", LinearLayout.class);
        target.registTitle = Utils.findRequiredViewAsType(source, R.id.repair_titles, "field 'registTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'onViewClicked'");
        target.tv_agreement = Utils.castView(view, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
        agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_agreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'll_agreement'", LinearLayout.class);
        // title_left, next_step and bt_regist have no fields, only click listeners, so their
        // descriptions mention just the method.
        view = Utils.findRequiredView(source, R.id.title_left, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_step, "method 'onViewClicked'");
        nextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_regist, "method 'onViewClicked'");
        registView = view;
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
        ForgetPasswordActivity target = this.target;
        // A second unbind call throws IllegalStateException, because target was cleared by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.regist_phone = null;
        target.regist_code = null;
        target.regist_psw = null;
        target.regist_get_code = null;
        target.regist_psw2 = null;
        target.mRelative1 = null;
        target.mRelative2 = null;
        target.registTitle = null;
        target.tv_agreement = null;
        target.ll_agreement = null;
        // Listeners are removed before the references are dropped, so these views no longer call
        // back into the activity.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
        backView.setOnClickListener(null);
        backView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;
        registView.setOnClickListener(null);
        registView = null;
    }
}
