/*
 * Second step of changing the account's phone number. It shows the new number received as the
 * "mobile" extra, takes the verification code the user types, and submits both through
 * PhoneChangePresenter. The presenter reports back through showProgress, showChangeSuccess or
 * showChangeError. On success the user is logged out, every other screen is closed and the login
 * screen opens. On error only a toast is shown and the user can try again.
 */
package com.syvofen.tenet.module.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;

import h.s.a.l.feedback.view.PhoneChanger;
import h.s.a.l.feedback.view.PhoneChangeView;
import h.s.a.l.feedback.presenter.PhoneChangePresenter;
import app.util.TimeTextUtil;
import app.util.LogUtils2;
import app.widget.TitleBar2;
import app.util2.ActivityUtils;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/Account/ModifyMobileConfirm")
public class ModifyMobileConfirmActivity extends BaseActivity implements PhoneChangeView {

    @BindView(R.id.mobile)
    public TextView mMobileText;
    @BindView(R.id.captcha)
    public EditText mCaptchaEdit;
    /**
     * Filled from the "mobile" extra. It is both displayed and sent as the new number along with
     * the code.
     */
    @Autowired(name = "mobile")
    public String mobile;

    public TitleBar2 titleBar;
    public PhoneChanger presenter;

    @Override
    public void initEvent() {
        // The presenter is created here, and onViewClicked calls it without a null check.
        presenter = new PhoneChangePresenter(this, this);
        mMobileText.setText(mobile);
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_modify_mobile_confirm);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar2(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setTitle(R.string.enter_captcha)
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .build();
    }

    @Override
    public void showChangeSuccess(String msg) {
        LogUtils2.e("mobile", mobile);
        ModifyMobileConfirmActivity.this.showToast4(msg);
        // Logs out first, then closes every other activity and opens login, then finishes this
        // screen. This order leaves the login screen as the one left open.
        App.getInstance().logout(ModifyMobileConfirmActivity.this, true);

        ActivityUtils.finishOtherActivities(ModifyMobileConfirmActivity.class);
        ARouter.getInstance().build("/Account/Login")
                .navigation(getActivityInstance());
        finish();
    }

    @Override
    public void showChangeError(String msg) {
        ModifyMobileConfirmActivity.this.showToast4(msg);
    }

    @Override
    public void showProgress() {
        // Progress is shown through the base class's warning toast with empty text.
        showWarningToast("");
    }

    @Override
    public void dismissToasts() {
        super.dismissToasts();
    }

    @OnClick({R.id.commit})
    public void onViewClicked() {
        // A blank code stops here with a toast and no request is sent.
        if (checkCaptcha()) {
            String captcha = mCaptchaEdit.getText().toString();
            presenter.changePhone(mobile, captcha);
        }
    }

    public final boolean checkCaptcha() {
        // The field counts as empty when TimeTextUtil.isBlankText says so. That shows a prompt
        // toast and returns false.
        if (TimeTextUtil.isBlankText(mCaptchaEdit.getText().toString())) {
            showToast4(getString(R.string.account_enter_code));
            return false;
        }
        return true;
    }

}
