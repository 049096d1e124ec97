/*
 * Collects a six-character house code and submits it along with the burId and punitId of the house
 * passed in the "data" extra. When the input widget reports completed input, a length of exactly 6
 * triggers presenter.addHouse. The reply comes back through the HouseCodeView callbacks.
 * showSuccess returns the code with RESULT_OK and closes; showError only shows the message, so the
 * user can enter the code again.
 */
package com.syvofen.tenet.module.house.code;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.house.HouseBean;
import com.syvofen.tenet.view.PasswordInputEdt;

import app.house.code.HouseCodePresenter;
import app.house.code.HouseCodeView;
import app.widget.TitleBar2;

@Route(path = "/House/CodeEdit")
public class HouseCodeActivity extends BaseActivity implements HouseCodeView {
    public TitleBar2 titleBar;
    public HouseCodePresenter presenter;
    /**
     * Stored when the code is submitted so showSuccess can return it; a second submission made
     * before the reply replaces it.
     */
    public String code;

    @BindView(R.id.edt)
    public PasswordInputEdt edt;
    @Override
    public void initParams() {
        setContentView(R.layout.activity_house_code);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar2(this);

        titleBar.setLeftIcon(R.mipmap.back)
                .setTitleRes(R.string.house_code_title)
                .setLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
    }

    @Autowired(name = "data")
    public HouseBean houseData;

    @Override
    public void initEvent() {
        presenter = new HouseCodePresenter(this, this);
        edt.setOnInputOverListener(new PasswordInputEdt.OnInputOverListener() {
            @Override
            public void onInputOver(String t) {
                if (t != null && t.length() == 6) {
                    code = t;
                    // houseData must be set before input completes, or this line throws
                    // NullPointerException.
                    presenter.addHouse(t, houseData.getBurId(), houseData.getPunitId());
                }
            }
        });
    }

    @Override
    public void showSuccess(String s) {
        showToast4(s);
        Intent intent = new Intent();
        intent.putExtra("code", code);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showError(String s) {
        showToast4(s);
    }
}
