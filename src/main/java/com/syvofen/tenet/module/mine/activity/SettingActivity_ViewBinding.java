/*
 * Connects SettingActivity to its inflated layout. The constructor looks up each view under
 * source, stores versionHelpContainer into the activity, and gives six rows a debouncing listener
 * that forwards to target.onViewClicked. It keeps its own references to those six views so unbind
 * can detach their listeners later. unbind may run only once, because it nulls target and a second
 * call throws.
 */
package com.syvofen.tenet.module.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind. That null is how a repeated unbind is detected.
     */
    public SettingActivity target;

    /**
     * These six fields are held only so unbind can remove the listeners. The activity itself never
     * receives them.
     */
    public View toolView;
    public View modifyTelView;
    public View versionHelpView;
    public View helpView;
    public View clearCacheView;
    public View logoutView;

    /**
     * findRequiredView throws if an id is missing under source, and names the field or method in
     * the message. A layout lacking any of these seven ids therefore fails here, at bind time,
     * instead of with a null pointer later.
     */
    @UiThread public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        target.versionHelpContainer = Utils.findRequiredView(source, R.id.versionHelpContainer, "field 'versionHelpContainer'");
        toolView = Utils.findRequiredView(source, R.id.tool, "method 'onViewClicked'");
        // ButterKnife's debouncer ignores further clicks on any debounced view until the main
        // thread re-enables it after the current click. A double tap therefore cannot start two
        // navigations.
        toolView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        modifyTelView = Utils.findRequiredView(source, R.id.modifyTel, "method 'onViewClicked'");
        modifyTelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        versionHelpView = Utils.findRequiredView(source, R.id.versionHelp, "method 'onViewClicked'");
        versionHelpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        helpView = Utils.findRequiredView(source, R.id.help, "method 'onViewClicked'");
        helpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        clearCacheView = Utils.findRequiredView(source, R.id.clearCache, "method 'onViewClicked'");
        clearCacheView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        logoutView = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
        logoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the activity field and detaches every listener. Each listener captures target, so
     * leaving one attached would keep the activity reachable from its views.
     */
    @Override @CallSuper public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.versionHelpContainer = null;

        // Detach the listener before dropping the reference; otherwise the view would still hold a
        // closure over the old activity.
        this.toolView.setOnClickListener(null);
        this.toolView = null;
        this.modifyTelView.setOnClickListener(null);
        this.modifyTelView = null;
        this.versionHelpView.setOnClickListener(null);
        this.versionHelpView = null;
        this.helpView.setOnClickListener(null);
        this.helpView = null;
        this.clearCacheView.setOnClickListener(null);
        this.clearCacheView = null;
        this.logoutView.setOnClickListener(null);
        this.logoutView = null;
    }
}
