/*
 * Fills ToolActivity's switch, seek bar and IM-state text from the inflated layout, checking each
 * view's type, and clears those three fields on unbind. It attaches no listeners, because the
 * activity wires its own in bindListeners.
 */
package com.syvofen.tenet.module.mine.activity;

import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class ToolActivity_ViewBinding implements Unbinder {
    public ToolActivity target;

    @UiThread public ToolActivity_ViewBinding(ToolActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class.
        target.mShakeOpendoorSwitch = Utils.findRequiredViewAsType(source, R.id.shakeOpendoor, "field 'mShakeOpendoorSwitch'", Switch.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", SeekBar.class);
        target.mIMStateText = Utils.findRequiredViewAsType(source, R.id.imState, "field 'mIMStateText'", TextView.class);
    }

    @Override @CallSuper public void unbind() {
        ToolActivity target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShakeOpendoorSwitch = null;
        target.mProgress = null;
        target.mIMStateText = null;
    }
}
