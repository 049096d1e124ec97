/*
 * Runs a two-step password reset screen. The first panel takes a phone number and asks
 * ResetPasswordPresenter to send a code; on success the second panel shows the code and password
 * fields, and a 60-second countdown locks the resend button. Submitting validates the inputs
 * locally before calling the presenter, which reports back through the ResetPasswordView
 * callbacks. The countdown's Handler and Looper fields are shared by startCountdown, the countdown
 * task and releaseTimer.
 */
package com.syvofen.tenet.module.account.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.R;
import com.syvofen.tenet.annotation.WithNoNeedToken;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.config.AppConfig;

import app.contract.ResetPasswordView;
import app.presenter.ResetPasswordPresenter;
import app.route.WebRouter;
import app.util.TimeTextUtil;
import app.util2.DensityUtils;
import app.util2.StringUtils2;

@WithNoNeedToken
@Route(path = "/Account/ForgetPassword")
public class ForgetPasswordActivity extends BaseActivity implements ResetPasswordView {

    @BindView(R.id.repair_relative1)
    public RelativeLayout mRelative1;

    @BindView(R.id.repair_relative2)
    public LinearLayout mRelative2;

    @BindView(R.id.repair_titles)
    public TextView registTitle;

    @BindView(R.id.regist_phone)//手机号
    public EditText regist_phone;

    @BindView(R.id.regist_code)//手机验证码
    public EditText regist_code;

    @BindView(R.id.regist_psw)//密码
    public EditText regist_psw;

    @BindView(R.id.regist_get_code)//获取短信验证码按钮
    public TextView regist_get_code;

    @BindView(R.id.regist_psw2)
    public TextView regist_psw2;

    @BindView(R.id.tv_agreement)
    public TextView tv_agreement;

    @BindView(R.id.ll_agreement)
    public LinearLayout ll_agreement;

    /**
     * Filled by the generated injector from the phone extra and left null when that extra is
     * absent.
     */
    @Autowired(name = "phone")
    public String phone;

    public ResetPasswordPresenter presenter;

    /**
     * Updated from the phone field on next-step and confirm taps.
     */
    public String mobile = "";
    public String code = "";
    public String password = "";
    public String confirmPassword = "";

    public boolean canResend = true;
    /**
     * Seconds left before a code can be requested again; reset to 60 by startCountdown and lowered
     * once per tick.
     */
    public int countdown = 60;
    public android.os.Handler handler;
    public Looper looper;

    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // The next tick is scheduled before the check, so when countdown reaches 0,
            // releaseTimer's removeCallbacks cancels that pending tick and the loop stops.
            handler.postDelayed(this, 1000);
            // Counting from 60, ticks show 60 down to 1 about a second apart, and the tick after 1
            // stops the timer, roughly 60 seconds in all.
            if (countdown <= 0) {
                //可以重新获取
                updateGetCodeButton(true);
                //停止倒计时
                releaseTimer();
                canResend = true;
                // Runs after updateGetCodeButton(true) and overrides its white text and background
                // with red text and no background.
                regist_get_code.setTextColor(getResources().getColor(R.color.color_red));
                regist_get_code.setBackgroundResource(0);
            } else {
                // Post-decrement shows the current value and then lowers it, so the first tick
                // shows 60 and leaves 59.
                regist_get_code.setText(getResources().getString(R.string.text_anew_get) + countdown-- + ")");
            }
        }
    };

    @Override
    public void initParams() {
        setContentView(R.layout.activity_regist);
    }

    @Override
    public void initView() {
        //设置页面页头部标签
        registTitle.setText("忘记密码");
        //忘记密码界面用户协议是隐藏的
        tv_agreement.setVisibility(View.GONE);
        ll_agreement.setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {
        if (this.phone != null) {
            regist_phone.setText(this.phone);
            if (!StringUtils2.isEmpty(this.phone)) {
                // Places the cursor after at most 11 characters, e.g. a 13-character phone puts it
                // at 11; an empty phone skips this.
                int index = this.phone.length() <= 11 ? this.phone.length() : 11;
                regist_phone.setSelection(index);
            }
        }
        presenter = new ResetPasswordPresenter(this, this);
    }

    @OnClick({R.id.next_step, R.id.bt_regist, R.id.title_left,
            R.id.tv_agreement, R.id.regist_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_step://下一步，发送验证码
                mobile = regist_phone.getText().toString().trim();
                if (TimeTextUtil.isEmpty(mobile)) {
                    showToast4(getString(R.string.text_phone_empty));
                    return;
                }
                if (!TimeTextUtil.isPhoneNumber(mobile)) {
                    showToast4(getString(R.string.text_phone_error));
                    return;
                }
                presenter.sendResetCode(mobile);
                break;
            case R.id.regist_get_code://重新获取验证码
                // Sends to the mobile saved by the last next-step tap, without re-reading or
                // re-validating the field.
                presenter.sendResetCode(mobile);
                break;
            case R.id.bt_regist://确定
                mobile = regist_phone.getText().toString().trim();
                code = regist_code.getText().toString().trim();
                password = regist_psw.getText().toString().trim();
                confirmPassword = regist_psw2.getText().toString().trim();
                submitResetPassword(mobile, code, password, confirmPassword);
                break;
            case R.id.title_left://返回
                onBackPressed();
                break;
            //用户协议书
            case R.id.tv_agreement:
                WebRouter.openWithTitle(getString(R.string.mine_user_agree), AppConfig.AgreeUrl);
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: phone present, phone format,
     * code present, password present, trimmed length 6 to 20 inclusive, then match with the
     * confirmation; e.g. a 5-character password fails at the length check.
     */
    public final void submitResetPassword(String phone, String vcode, String password, String confirmPassword) {
        if (TimeTextUtil.isEmpty(phone)) {
            showToast4(getString(R.string.text_phone_empty));
            return;
        }
        if (!TimeTextUtil.isPhoneNumber(phone)) {
            showToast4(getString(R.string.text_phone_error));
            return;
        }
        if (TimeTextUtil.isEmpty(vcode)) {
            showToast4(getString(R.string.text_code_empty));
            return;
        }
        if (TimeTextUtil.isEmpty(password)) {
            showToast4(getString(R.string.account_psw_empty));
            return;
        }
        if (password.length() < 6 || password.length() > 20) {
            showToast4(getString(R.string.account_psw_length_error));
            return;
        }
        if (!password.equals(confirmPassword)) {
            showToast4(getString(R.string.account_psw_length_error2));
            return;
        }
        // The presenter's outcome arrives later through onResetSuccess or showError.
        showWarningToast("");
        //重置密码
        presenter.resetPassword(phone, vcode, password);
    }

    @Override
    public void onSendCodeSuccess() {
        //验证码按钮无效
        updateGetCodeButton(false);
        //开始计时
        startCountdown();
        //在计时结束之前，不可再重新获取验证码。
        canResend = false;
        //设置页面头部
        registTitle.setText("重置密码");
        mRelative1.setVisibility(View.GONE);
        mRelative2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResetSuccess() {
        showErrorToast2(getString(R.string.account_reset_psw_suc));
        Intent intent = new Intent();
        intent.putExtra("mobile", mobile);
        intent.putExtra("password", password);
        // Result code 1001 carries the trimmed mobile and password as extras before the screen
        // closes.
        setResult(1001, intent);
        finish();
    }

    @Override
    public void showError(String error) {
        showInfoToast(error);
        //设置页面头部
        registTitle.setText("忘记密码");
        mRelative1.setVisibility(View.GONE);
        mRelative2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // Stops the countdown first so no pending tick touches the views after destruction.
        releaseTimer();
        super.onDestroy();
    }

    /**
     * Enabled restores the send-code label and selector background and allows clicks; disabled
     * greys the button, leaving the label to the countdown text. Both paths set white text and 10
     * dp padding on every side.
     */
    public final void updateGetCodeButton(boolean enable) {
        if (enable) {
            regist_get_code.setText(getResources().getString(R.string.text_send_smscode));
            regist_get_code.setBackgroundResource(R.drawable.app_bt_selector);
            regist_get_code.setClickable(true);
        } else {
            regist_get_code.setBackgroundResource(R.drawable.app_bt_gray_shape);
            regist_get_code.setClickable(false);
        }
        regist_get_code.setTextColor(getResources().getColor(R.color.white));
        regist_get_code.setPadding(DensityUtils.dp2px(10.0F), DensityUtils.dp2px(10.0F),
                DensityUtils.dp2px(10.0F), DensityUtils.dp2px(10.0F));
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so ticks run on that thread;
     * the HandlerThread's Looper is used only by releaseTimer, which quits it.
     */
    public final void startCountdown() {
        countdown = 60;
        HandlerThread waitThread = new HandlerThread("waitThread");
        waitThread.start();
        looper = waitThread.getLooper();
        handler = new android.os.Handler();
        handler.post(countdownTask);
    }

    /**
     * Each step is skipped when its field was never set, so calling this before startCountdown
     * does nothing.
     */
    public final void releaseTimer() {
        if (looper != null) {
            looper.quit();
        }
        if (handler != null) {
            handler.removeCallbacks(countdownTask);
        }
    }
}
