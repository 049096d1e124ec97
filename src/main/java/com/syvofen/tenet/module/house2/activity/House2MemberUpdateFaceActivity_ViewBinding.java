/*
 * Connects the layout's delete view to House2MemberUpdateFaceActivity after the parent binding has
 * done its own wiring. The view is stored in btnDelete, and its clicks go through a
 * DebouncingOnClickListener to onDeleteClicked. unbind undoes these steps and then calls the
 * parent's unbind.
 */
package com.syvofen.tenet.module.house2.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;
import com.syvofen.tenet.module.eldaDex.activity.EldaDexResultActivity_ViewBinding;

public class House2MemberUpdateFaceActivity_ViewBinding extends EldaDexResultActivity_ViewBinding {
    public House2MemberUpdateFaceActivity target2;

    public View deleteView;

    @UiThread
    public House2MemberUpdateFaceActivity_ViewBinding(House2MemberUpdateFaceActivity target,
                                                      View source) {
        super(target, source);
        target2 = target;

        View view;
        // findRequiredView throws if R.id.delete is missing from the layout, and the description
        // names both the field and the handler in that error.
        view = Utils.findRequiredView(source, R.id.delete, "field 'btnDelete' and method 'onDeleteClicked'");
        target.btnDelete = Utils.castView(view, R.id.delete, "field 'btnDelete'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        House2MemberUpdateFaceActivity target = target2;
        // target2 is nulled on the first unbind, so a second call fails here instead of clearing
        // the bindings twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target2 = null;

        target.btnDelete = null;

        deleteView.setOnClickListener(null);
        deleteView = null;

        // This class's references are cleared before the parent unbinds its own bindings.
        super.unbind();
    }
}
