/*
 * Lets the user add a car to a car pool. Four ids arrive as routed extras, the layout is set in
 * initParams, the title bar and inputs are configured in initView, and the presenter is created in
 * initEvent. A tap on commit runs validateInput. If it passes, the six text inputs and the routed
 * ids go to CarAddPresenter.submitCarDetail. The presenter answers through the CarAddView
 * callbacks: showError shows the message as a toast, and onCarAdded shows a success toast, returns
 * RESULT_OK and closes the screen.
 */
package com.syvofen.tenet.module.car;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.BaseBean;

import app.util2.EditTextUtils;
import app.car.presenter.CarAddPresenter;
import app.car.presenter.CarAddView;
import app.util.CustomKeyboardHelper;
import app.shared.core.util.input.InputTransformationMethod;
import app.widget.TitleBar2;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 添加车池
 */
@Route(path = "/Car/AddPool")
public class AddCarPoolActivity extends BaseActivity implements CarAddView, CancelAdapt {

    /**
     * Filled by inject from extras with the same key names. They keep their prior value, null by
     * default, when the caller leaves them out, and they are passed unchanged to submitCarDetail.
     */
    @Autowired(name = "punitId")
    public String punitId;
    @Autowired(name = "cardPoolId")
    public String cardPoolId;

    @Autowired(name = "ruid")
    public String ruid;
    @Autowired(name = "mobile")
    public String mobile;

    /**
     * Created in initEvent and used by onCommitClicked, so a commit tap needs initEvent to have
     * run first.
     */
    public CarAddPresenter presenter;

    @BindView(R.id.carNo)
    public EditText mCarNoEdit;
    @BindView(R.id.carFrame)
    public EditText mCarFrameEdit;
    @BindView(R.id.frameTextLength)
    public TextView mCarFrameTextLengthText;
    @BindView(R.id.carBrand)
    public EditText mCarBrandEdit;
    @BindView(R.id.carSeries)
    public EditText mCarSeriesEdit;
    @BindView(R.id.carColor)
    public EditText mCarColorEdit;
    @BindView(R.id.carPrice)
    public EditText mCarPriceEdit;
    public TitleBar2 titleBar;

    @Override
    public void showError(String errorMsg) {
        showToast4(errorMsg);
    }

    @Override
    public void onPlateValid() {
    }

    @Override
    public void onCarAdded(BaseBean bean) {
        showToast4(getString(R.string.txt_add_success));
        // The empty Intent carries no data, so the caller learns only through RESULT_OK that the
        // add succeeded.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void initEvent() {
        presenter = new CarAddPresenter(this, this);
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_add_poolcar);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar2(this);
        titleBar.setLeftIcon(R.mipmap.back).setTitle("添加车辆").setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).show();
        CustomKeyboardHelper helper = new CustomKeyboardHelper(activity, mCarNoEdit);
        helper.setSkipShow(false);
        mCarFrameEdit.setTransformationMethod(new InputTransformationMethod());
        // Hides the counter only when the frame field starts out empty. bindCountText then ties
        // the counter to the field using the edit_input_number format string.
        if (mCarFrameEdit.getText().toString().trim().length() == 0) {
            mCarFrameTextLengthText.setVisibility(View.GONE);
        }
        EditTextUtils.bindCountText(mCarFrameEdit, mCarFrameTextLengthText, R.string.edit_input_number);
    }


    @OnClick(R.id.bt_commit)
    public void onCommitClicked() {
        if (validateInput()) {
            String carNumber = mCarNoEdit.getText().toString();
            String carFrame = mCarFrameEdit.getText().toString();
            String carBrand = mCarBrandEdit.getText().toString();
            String carSeries = mCarSeriesEdit.getText().toString();
            String carColor = mCarColorEdit.getText().toString();
            String carPrice = mCarPriceEdit.getText().toString();
            // The argument order is ruid, mobile, plate, cardPoolId, punitId, frame, brand, color,
            // series, price. Color comes before series here, unlike the read order above, so keep
            // this matched to the presenter's signature when editing.
            presenter.submitCarDetail(ruid, mobile,carNumber, cardPoolId, punitId, carFrame,
                    carBrand, carColor, carSeries, carPrice);
        }
    }

    //车牌号填写时至少7位，车牌号与车架号至少填写一个
    public final boolean validateInput() {
        // Worked cases: "ABC1234" (7 chars) passes whatever the frame holds. "A123" fails even
        // with a frame filled in, because a non-empty plate is checked for length first. An empty
        // plate passes only with a non-empty frame. Text is not trimmed, so spaces count toward
        // length and make a field non-empty.
        String carNumber = mCarNoEdit.getText().toString();
        String carFrame = mCarFrameEdit.getText().toString();
        if (!TextUtils.isEmpty(carNumber)) {
            if (carNumber.length() < 7) {
                showToast4("车牌号或车架号至少填写一个");
                return false;
            }
        } else {
            if (TextUtils.isEmpty(carFrame)) {
                showToast4("车牌号或车架号至少填写一个");
                return false;
            }
        }
        return true;
    }
}
