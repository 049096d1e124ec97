/*
 * Builds a vehicle search form inside a given activity and hands its views to the caller. The form
 * has plate, frame, brand, colour and series inputs, a confirm view and a reset action. The
 * constructor inflates the layout and binds it through ButterKnife, which fills the @BindView
 * fields and routes reset clicks to onViewClicked. It then runs setupViews, which fits the plate
 * field with a keyboard helper and the frame field with a length counter. Callers place rootView
 * themselves and attach their own handler to the confirm view; this class only handles reset.
 */
package com.syvofen.tenet.module.car.layout;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvofen.tenet.R;

import app.util.CustomKeyboardHelper;
import app.shared.core.util.input.InputTransformationMethod;
import app.util2.EditTextUtils;

public class SearchCarPoolLayout {

    @BindView(R.id.carNo)
    public EditText mCarNoEdit;
    @BindView(R.id.carFrame)
    public EditText mCarFrameEdit;
    @BindView(R.id.frameTextLength)
    public TextView mCarFrameTextLengthText;
    @BindView(R.id.carBrand)
    public EditText mCarBrandEdit;
    @BindView(R.id.carColor)
    public EditText mCarColorEdit;
    @BindView(R.id.carSeries)
    public EditText mCarSeriesEdit;
    @BindView(R.id.confirm)
    public TextView mConfirm;
    public View rootView;
    public Activity activity;
    public CustomKeyboardHelper plateInputHelper;

    public SearchCarPoolLayout(Activity activity) {
        this.activity = activity;
        // Inflating with a null parent means the root gets no parent layout params until the
        // caller adds rootView to a container.
        rootView = LayoutInflater.from(activity).inflate(R.layout.layout_search_car_pool, null);
        // Binding has to run before setupViews, because setupViews reads the @BindView fields and
        // they stay null until this call fills them.
        ButterKnife.bind(this, rootView);

        setupViews();
    }

    public final void setupViews() {

        // The helper is stored in a field, so it stays referenced for as long as this layout is.
        plateInputHelper = new CustomKeyboardHelper(activity,mCarNoEdit);
        mCarFrameEdit.setTransformationMethod(new InputTransformationMethod());
        // hide the length counter while the frame number is empty
        if (mCarFrameEdit.getText().toString().trim().length() == 0) {
            mCarFrameTextLengthText.setVisibility(View.GONE);
        }
        EditTextUtils.bindCountText(mCarFrameEdit, mCarFrameTextLengthText, R.string.edit_input_number);
    }

    public EditText getCarNoEdit() {
        return mCarNoEdit;
    }

    public EditText getCarFrameEdit() {
        return mCarFrameEdit;
    }

    public EditText getCarBrandEdit() {
        return mCarBrandEdit;
    }

    public EditText getCarColorEdit() {
        return mCarColorEdit;
    }

    public EditText getCarSeriesEdit() {
        return mCarSeriesEdit;
    }

    public TextView getConfirm() {
        return mConfirm;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Only the reset id is wired to this handler, so the confirm view gets no behaviour here.
     */
    @OnClick({R.id.reset})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.reset) {
            // Reset empties all five inputs but does not touch the frame length counter directly.
            mCarNoEdit.setText("");
            mCarFrameEdit.setText("");
            mCarBrandEdit.setText("");
            mCarColorEdit.setText("");
            mCarSeriesEdit.setText("");
        }
    }
}
