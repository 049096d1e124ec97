/*
 * Binds EditActivity's content field from the source view and forwards debounced clicks on the
 * save view to onSaveClicked. unbind clears the field, detaches the listener and may run only
 * once. The lookups throw if either id is missing or, for the content field, of the wrong type.
 */
package com.syvofen.tenet.module.common.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class EditActivity_ViewBinding implements Unbinder {
    public EditActivity target;

    /**
     * Held only so unbind can remove the save listener.
     */
    public View saveView;

    @UiThread
    public EditActivity_ViewBinding(final EditActivity target, View source) {
        this.target = target;

        View view;
        target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.save, "method 'onSaveClicked'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is dropped because onSaveClicked takes no argument.
                target.onSaveClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        EditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentEdit = null;

        // Removing the listener stops the save view from holding the activity through the
        // anonymous class.
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
