/*
 * Connects UserInfo2Activity to its inflated layout. The constructor looks up five display views,
 * checks their types, and stores them into the activity. It gives six tappable rows, including
 * save, debouncing listeners that forward to target.onViewClicked. It keeps references to those
 * six rows so unbind can detach the listeners and release them. unbind nulls target, so calling it
 * twice throws.
 */
package com.syvofen.tenet.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfo2Activity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; a repeated unbind detects that and throws.
     */
    public UserInfo2Activity target;

    /**
     * These six row views are held only for unbind. The activity never receives them as fields.
     */
    public View accountFaceLayoutView;
    public View realNameLayoutView;
    public View nickNameLayoutView;
    public View sexLayoutView;
    public View telLayoutView;
    public View saveView;

    /**
     * Each lookup throws if its id is missing under source, and the typed lookups also throw if a
     * view is not the expected class. A mismatched layout therefore fails during binding, not
     * later on first use.
     */
    @UiThread public UserInfo2Activity_ViewBinding(UserInfo2Activity target, View source) {
        this.target = target;

        target.mAccountFaceImage = Utils.findRequiredViewAsType(source, R.id.accountFace, "field 'mAccountFaceImage'", CircleImageView.class);
        target.mRealNameText = Utils.findRequiredViewAsType(source, R.id.realName, "field 'mRealNameText'", TextView.class);
        target.mNickNameText = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'mNickNameText'", TextView.class);
        target.mSexText = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSexText'", TextView.class);
        target.mTelText = Utils.findRequiredViewAsType(source, R.id.tel, "field 'mTelText'", TextView.class);
        accountFaceLayoutView = Utils.findRequiredView(source, R.id.accountFaceLayout, "method 'onViewClicked'");
        // The debouncer ignores further clicks on any debounced view until the current click has
        // been handled. A quick second tap on Save therefore cannot send a second update request.
        accountFaceLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        realNameLayoutView = Utils.findRequiredView(source, R.id.realNameLayout, "method 'onViewClicked'");
        realNameLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        nickNameLayoutView = Utils.findRequiredView(source, R.id.nickNameLayout, "method 'onViewClicked'");
        nickNameLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        sexLayoutView = Utils.findRequiredView(source, R.id.sexLayout, "method 'onViewClicked'");
        sexLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        telLayoutView = Utils.findRequiredView(source, R.id.telLayout, "method 'onViewClicked'");
        telLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        saveView = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the activity's five view fields and detaches each row's listener. Every listener
     * captures target, so leaving one attached would keep the destroyed activity reachable through
     * its views.
     */
    @Override @CallSuper public void unbind() {
        UserInfo2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAccountFaceImage = null;
        target.mRealNameText = null;
        target.mNickNameText = null;
        target.mSexText = null;
        target.mTelText = null;

        // Detach each listener before dropping the reference, so no row keeps a closure over the
        // old activity.
        this.accountFaceLayoutView.setOnClickListener(null);
        this.accountFaceLayoutView = null;
        this.realNameLayoutView.setOnClickListener(null);
        this.realNameLayoutView = null;
        this.nickNameLayoutView.setOnClickListener(null);
        this.nickNameLayoutView = null;
        this.sexLayoutView.setOnClickListener(null);
        this.sexLayoutView = null;
        this.telLayoutView.setOnClickListener(null);
        this.telLayoutView = null;
        this.saveView.setOnClickListener(null);
        this.saveView = null;
    }
}
