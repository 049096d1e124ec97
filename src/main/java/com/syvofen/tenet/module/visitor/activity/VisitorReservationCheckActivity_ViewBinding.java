/*
 * Connects a VisitorReservationCheckActivity to its inflated layout. The constructor looks up
 * eleven views by id and writes them into the activity's fields. It also attaches debounced click
 * listeners to five rows: use count, begin time, expire time, channel and commit. These are the
 * same five ids that the activity's onViewClicked switches on, and each listener forwards the
 * clicked view there. unbind detaches the five listeners and nulls every field, and a second call
 * throws.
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

public class VisitorReservationCheckActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    public VisitorReservationCheckActivity target;

    /**
     * These five views are held only so that unbind can detach their listeners; only llUseCount is
     * also stored in the activity.
     */
    public View llUseCountView;
    public View llBeginTimeView;
    public View llExpireTimeView;
    public View llChannelView;
    public View commitView;

    @UiThread
    public VisitorReservationCheckActivity_ViewBinding(VisitorReservationCheckActivity target, View source) {
        this.target = target;

        // A required lookup throws an exception naming the field when the id is absent or the view
        // is of another type, so a layout that lacks tvBeginTime or any other bound view fails at
        // once.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.progressMain = Utils.findRequiredViewAsType(source, R.id.progressMain, "field 'progressMain'", DotProgressBar.class);
        target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tvBeginTime, "field 'tvBeginTime'", TextView.class);
        target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tvExpireTime, "field 'tvExpireTime'", TextView.class);
        // Fetched untyped for the click listener, then cast for the field, because this row is
        // both bound and clickable.
        View viewA = Utils.findRequiredView(source, R.id.llUseCount, "field 'llUseCount' and method 'onViewClicked'");
        target.llUseCount = Utils.castView(viewA, R.id.llUseCount, "field 'llUseCount'", LinearLayout.class);
        llUseCountView = viewA;
        // The debouncing listener drops further clicks until the main thread runs the reset posted
        // after the first click, so a fast double tap on commit submits only once.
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
        // The begin-time row exists only in this layout's bindings; like the expire-time, channel
        // and commit rows, it has no activity field.
        View viewB = Utils.findRequiredView(source, R.id.llBeginTime, "method 'onViewClicked'");
        llBeginTimeView = viewB;
        viewB.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View viewC = Utils.findRequiredView(source, R.id.llExpireTime, "method 'onViewClicked'");
        llExpireTimeView = viewC;
        viewC.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View viewD = Utils.findRequiredView(source, R.id.llChannel, "method 'onViewClicked'");
        llChannelView = viewD;
        viewD.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Commit routes through the same onViewClicked, which validates the dates before calling
        // the presenter.
        View viewE = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
        commitView = viewE;
        viewE.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        VisitorReservationCheckActivity target = this.target;
        // Guards against a second unbind, which would otherwise hit the nulled views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that the guard above catches every later
        // call.
        this.target = null;

        target.mRefreshLayout = null;
        target.progressMain = null;
        target.tvBeginTime = null;
        target.tvExpireTime = null;
        target.llUseCount = null;
        target.tvUseCount = null;
        target.ivUseCountLabel = null;
        target.tvChannel = null;
        target.etRemark = null;
        target.llOutConfirm = null;
        target.switchOutConfirm = null;
        // Detaching each listener drops the view's reference back to the activity that the
        // anonymous listener holds through target.
        llUseCountView.setOnClickListener(null);
        llUseCountView = null;
        llBeginTimeView.setOnClickListener(null);
        llBeginTimeView = null;
        llExpireTimeView.setOnClickListener(null);
        llExpireTimeView = null;
        llChannelView.setOnClickListener(null);
        llChannelView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
