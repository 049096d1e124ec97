/*
 * Wires AboutUsActivity to its layout. The constructor looks up the four display views, stores
 * them in the activity's fields, and attaches click listeners to the two agreement rows that
 * forward to onViewClicked. unbind reverses every step and must run at most once, because it
 * clears target and throws if it is called again.
 */
package com.syvofen.tenet.module.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    public AboutUsActivity target;
    public View llUserAgreeView;
    public View llPrivacyAgreeView;

    @UiThread
    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        // A required lookup fails with an error that names the field when the id is missing from
        // the layout, rather than leaving the field null.
        target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.ivQRCode, "field 'ivQRCode'", ImageView.class);
        target.mVersionNameText = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'mVersionNameText'", TextView.class);
        target.mCustomerServiceText = Utils.findRequiredViewAsType(source, R.id.customerService, "field 'mCustomerServiceText'", TextView.class);
        target.mAppNameText = Utils.findRequiredViewAsType(source, R.id.app_name_text, "field 'mAppNameText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.llUserAgree, "method 'onViewClicked'");
        llUserAgreeView = view;
        // The debouncing listener drops repeat clicks that arrive while an earlier one is still
        // being handled, then passes the view on so that onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llPrivacyAgree, "method 'onViewClicked'");
        llPrivacyAgreeView = view;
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
        AboutUsActivity target = this.target;
        // target doubles as the bound flag: it is cleared first, so a second unbind call fails
        // instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivQRCode = null;
        target.mVersionNameText = null;
        target.mCustomerServiceText = null;
        target.mAppNameText = null;
        // Listeners are removed as well as references, so the views no longer point back into the
        // activity.
        llUserAgreeView.setOnClickListener(null);
        llUserAgreeView = null;
        llPrivacyAgreeView.setOnClickListener(null);
        llPrivacyAgreeView = null;
    }
}
