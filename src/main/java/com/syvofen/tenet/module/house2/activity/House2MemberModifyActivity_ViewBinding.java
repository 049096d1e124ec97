/*
 * Binds House2MemberModifyActivity's views from a root view and routes clicks on face, deleteFace
 * and commit to its onViewClicked through DebouncingOnClickListener. The constructor fills the
 * activity's view fields and keeps each clickable view, so that unbind can later null the fields
 * and detach the listeners.
 */
package com.syvofen.tenet.module.house2.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;
import com.syvofen.tenet.view.SwitchView;

public class House2MemberModifyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind call then throws IllegalStateException.
     */
    public House2MemberModifyActivity target;

    public View viewFace;
    public View viewDeleteFace;
    public View viewCommit;

    @UiThread
    public House2MemberModifyActivity_ViewBinding(final House2MemberModifyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails, quoting the given description, when the id is missing or
        // the view has another type.
        target.mAddressBookImage = Utils.findRequiredViewAsType(source, R.id.addressBook, "field 'mAddressBookImage'", ImageView.class);
        target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameEdit'", EditText.class);
        target.mNoEdit = Utils.findRequiredViewAsType(source, R.id.no, "field 'mNoEdit'", EditText.class);
        target.mTypeText = Utils.findRequiredViewAsType(source, R.id.type, "field 'mTypeText'", TextView.class);
        target.mPushMasterSwitch = Utils.findRequiredViewAsType(source, R.id.pushMasterSwitch, "field 'mPushMasterSwitch'", SwitchView.class);
        target.mFaceLabelText = Utils.findRequiredViewAsType(source, R.id.faceLabel, "field 'mFaceLabelText'", TextView.class);
        // The face view is both a field and a click target, so it is found once, cast, and also
        // kept in viewFace for unbind.
        view = Utils.findRequiredView(source, R.id.face, "field 'mFaceImage' and method 'onViewClicked'");
        target.mFaceImage = Utils.castView(view, R.id.face, "field 'mFaceImage'", ImageView.class);
        viewFace = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.deleteFace, "field 'mDeleteFaceImage' and method 'onViewClicked'");
        target.mDeleteFaceImage = Utils.castView(view, R.id.deleteFace, "field 'mDeleteFaceImage'", ImageView.class);
        viewDeleteFace = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Commit has no field on the activity; the view is kept only so that unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
        viewCommit = view;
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
        House2MemberModifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddressBookImage = null;
        target.mNameEdit = null;
        target.mNoEdit = null;
        target.mTypeText = null;
        target.mPushMasterSwitch = null;
        target.mFaceLabelText = null;
        target.mFaceImage = null;
        target.mDeleteFaceImage = null;

        // Removing the listeners drops the references they hold to the activity.
        viewFace.setOnClickListener(null);
        viewFace = null;
        viewDeleteFace.setOnClickListener(null);
        viewDeleteFace = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
