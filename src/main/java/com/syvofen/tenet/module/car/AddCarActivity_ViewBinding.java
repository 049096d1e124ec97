/*
 * Connects AddCarActivity's annotated fields and click handler to the views under a source view.
 * The constructor assigns each field, with every view required except keyboard_text, which may be
 * absent. It routes clicks on the province selector and the commit button to onViewClicked through
 * Butter Knife's debouncing listener. unbind clears both the fields and those listeners, and may
 * be called once.
 */
package com.syvofen.tenet.module.car;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;
import com.meltevel.plateedittext.PlateEditText;

public class AddCarActivity_ViewBinding implements Unbinder {
    public AddCarActivity target;

    /**
     * The two clickable views are kept so that unbind can detach their listeners.
     */
    public View selectProvinceView;
    public View commitView;

    @UiThread
    public AddCarActivity_ViewBinding(final AddCarActivity target, View source) {
        this.target = target;

        View view;
        target.plate_num_auth = Utils.findRequiredViewAsType(source, R.id.plate_num_auth, "field 'plate_num_auth'", PlateEditText.class);
        // One lookup serves both the provinceTV field and the click handler.
        view = Utils.findRequiredView(source, R.id.select_province, "field 'provinceTV' and method 'onViewClicked'");
        target.provinceTV = Utils.castView(view, R.id.select_province, "field 'provinceTV'", TextView.class);
        selectProvinceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                        target.onViewClicked(v);
            }
        });
        target.plateNumET = Utils.findRequiredViewAsType(source, R.id.plate_num, "field 'plateNumET'", EditText.class);
        // The optional lookup leaves keyboard_text null when the layout lacks it, which is why
        // AddCarActivity checks it before use.
        target.keyboard_text = Utils.findOptionalViewAsType(source, R.id.keyboard_text, "field 'keyboard_text'", RelativeLayout.class);
        target.plate_show = Utils.findRequiredViewAsType(source, R.id.plate_show, "field 'plate_show'", TextView.class);
        target.ll_carPlate = Utils.findRequiredViewAsType(source, R.id.ll_carPlate, "field 'll_carPlate'", LinearLayout.class);
        target.ll_KeyboardView = Utils.findRequiredViewAsType(source, R.id.ll_KeyboardView, "field 'll_KeyboardView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_commit, "method 'onViewClicked'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                        target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCarActivity target = this.target;
        // Clearing target first means a second unbind call throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.plate_num_auth = null;
        target.provinceTV = null;
        target.plateNumET = null;
        target.keyboard_text = null;
        target.plate_show = null;
        target.ll_carPlate = null;
        target.ll_KeyboardView = null;

        selectProvinceView.setOnClickListener(null);
        selectProvinceView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
