/*
 * Connects a VisitorRecreateActivity to its inflated layout. The constructor looks up ten views by
 * id and stores them in the activity's fields. It also attaches debounced click listeners to four
 * rows: use count, expire time, channel and commit. All four listeners forward to the activity's
 * onViewClicked, which tells them apart by view id. Those four views are kept here so that unbind
 * can detach their listeners; unbind then nulls every field it set, and it may run only once per
 * binding.
 */
package com.syvofen.tenet.module.visitor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;
import com.syvofen.tenet.view.SwitchView;
import com.syvofen.tenet.view.progress.DotProgressBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VisitorRecreateActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks this binding as already cleared.
     */
    public VisitorRecreateActivity target;

    /**
     * These four views are kept only so that unbind can remove their click listeners; of them,
     * only llUseCount is also an activity field.
     */
    public View llUseCountView;
    public View llExpireTimeView;
    public View llChannelView;
    public View commitView;

    @UiThread
    public VisitorRecreateActivity_ViewBinding(VisitorRecreateActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field if the id is missing from
        // source or the view has another type, so a layout that lacks any of these views fails at
        // bind time rather than later.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.progressMain = Utils.findRequiredViewAsType(source, R.id.progressMain, "field 'progressMain'", DotProgressBar.class);
        target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tvExpireTime, "field 'tvExpireTime'", TextView.class);
        // llUseCount is both a field and a click target, so it is fetched once without a type for
        // the listener and then cast for the field.
        View viewA = Utils.findRequiredView(source, R.id.llUseCount, "field 'llUseCount' and method 'onViewClicked'");
        target.llUseCount = Utils.castView(viewA, R.id.llUseCount, "field 'llUseCount'", LinearLayout.class);
        llUseCountView = viewA;
        // The debouncing listener ignores further clicks until the main thread has run the reset
        // posted after the first click, so a fast double tap reaches onViewClicked only once.
        viewA.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUseCount = Utils.findRequiredViewAsType(source, R.id.tvUseCount, "field 'tvUseCount'", TextView.class);
        target.ivUseCountLabel = Utils.findRequiredViewAsType(source, R.id.ivUseCountLabel, "field 'ivUseCountLabel'", ImageView.class);
        target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tvChannel, "field 'tvChannel'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
        target.llOutConfirm = Utils.findRequiredViewAsType(source, R.id.llOutConfirm, "field 'llOutConfirm'", LinearLayout.class);
        target.switchOutConfirm = Utils.findRequiredViewAsType(source, R.id.outConfirm, "field 'switchOutConfirm'", SwitchView.class);
        // The expire-time, channel and commit rows have no activity field; they are bound only for
        // their clicks.
        View viewB = Utils.findRequiredView(source, R.id.llExpireTime, "method 'onViewClicked'");
        llExpireTimeView = viewB;
        viewB.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View viewC = Utils.findRequiredView(source, R.id.llChannel, "method 'onViewClicked'");
        llChannelView = viewC;
        viewC.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View viewD = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
        commitView = viewD;
        viewD.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        VisitorRecreateActivity target = this.target;
        // A second call to unbind fails here instead of dereferencing the already-nulled views
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that the guard above trips on any later call.
        this.target = null;

        target.mRefreshLayout = null;
        target.progressMain = null;
        target.tvExpireTime = null;
        target.llUseCount = null;
        target.tvUseCount = null;
        target.ivUseCountLabel = null;
        target.tvChannel = null;
        target.etRemark = null;
        target.llOutConfirm = null;
        target.switchOutConfirm = null;
        // Removing each listener drops the reference from the view back to the activity, which the
        // anonymous listener holds through target.
        llUseCountView.setOnClickListener(null);
        llUseCountView = null;
        llExpireTimeView.setOnClickListener(null);
        llExpireTimeView = null;
        llChannelView.setOnClickListener(null);
        llChannelView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
