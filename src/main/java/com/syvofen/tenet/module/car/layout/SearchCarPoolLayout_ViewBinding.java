/*
 * Connects a SearchCarPoolLayout to the views under a source view. The constructor looks up each
 * required view by id and writes it into the layout's public fields. It then gives the reset view
 * a debounced click listener that forwards to onViewClicked. unbind undoes both steps and may run
 * only once: a second call throws because the target reference is already cleared.
 */
package com.syvofen.tenet.module.car.layout;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class SearchCarPoolLayout_ViewBinding implements Unbinder {
    public SearchCarPoolLayout target;

    /**
     * The reset view is kept only so unbind can remove its listener later.
     */
    public View resetView;

    @UiThread
    public SearchCarPoolLayout_ViewBinding(final SearchCarPoolLayout target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or of the wrong type, and the quoted
        // field name goes into that error message.
        target.mCarNoEdit = Utils.findRequiredViewAsType(source, R.id.carNo, "field 'mCarNoEdit'", EditText.class);
        target.mCarFrameEdit = Utils.findRequiredViewAsType(source, R.id.carFrame, "field 'mCarFrameEdit'", EditText.class);
        target.mCarFrameTextLengthText = Utils.findRequiredViewAsType(source, R.id.frameTextLength, "field 'mCarFrameTextLengthText'", TextView.class);
        target.mCarBrandEdit = Utils.findRequiredViewAsType(source, R.id.carBrand, "field 'mCarBrandEdit'", EditText.class);
        target.mCarColorEdit = Utils.findRequiredViewAsType(source, R.id.carColor, "field 'mCarColorEdit'", EditText.class);
        target.mCarSeriesEdit = Utils.findRequiredViewAsType(source, R.id.carSeries, "field 'mCarSeriesEdit'", EditText.class);
        target.mConfirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'mConfirm'", TextView.class);
        view = Utils.findRequiredView(source, R.id.reset, "method 'onViewClicked'");
        resetView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not clear the form twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchCarPoolLayout target = this.target;
        // Clearing target before the fields makes unbind single-use, and a repeated call fails at
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCarNoEdit = null;
        target.mCarFrameEdit = null;
        target.mCarFrameTextLengthText = null;
        target.mCarBrandEdit = null;
        target.mCarColorEdit = null;
        target.mCarSeriesEdit = null;
        target.mConfirm = null;

        // Detaching the listener breaks the link from the view to the anonymous class, which holds
        // the target.
        resetView.setOnClickListener(null);
        resetView = null;
    }
}
