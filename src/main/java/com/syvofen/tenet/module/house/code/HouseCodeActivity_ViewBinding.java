/*
 * Attaches the code input widget, failing immediately if R.id.edt is missing or is not a
 * PasswordInputEdt. unbind clears target before nulling edt, so calling it twice throws
 * IllegalStateException.
 */
package com.syvofen.tenet.module.house.code;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;
import com.syvofen.tenet.view.PasswordInputEdt;

public class HouseCodeActivity_ViewBinding implements Unbinder {
    public HouseCodeActivity target;

    @UiThread
    public HouseCodeActivity_ViewBinding(HouseCodeActivity target, View source) {
        this.target = target;

        target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", PasswordInputEdt.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edt = null;
    }
}
