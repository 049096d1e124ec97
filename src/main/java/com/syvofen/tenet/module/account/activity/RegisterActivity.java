/*
 * Runs a two-step phone sign-up screen. The next-step click checks the phone number and asks
 * RegisterPresenter to send a code. The presenter then calls back onSendCodeSuccess, which swaps
 * to the code-and-password panel and starts a 60-second resend countdown. The register click reads
 * all four fields, checks them in submitRegister and passes phone, code and password to the
 * presenter. onRegisterSuccess returns the phone and password to the caller. The countdown's
 * Handler, the HandlerThread's Looper and the cached input strings are shared across these
 * callbacks, and releaseWaitThread tears the timer down.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.R;
import com.syvofen.tenet.annotation.WithNoNeedToken;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.config.AppConfig;

import app.contract.RegisterView;
import app.presenter.RegisterPresenter;
import app.route.WebRouter;
import app.util.TimeTextUtil;
import app.util2.DensityUtils;

/**
 * 注册
 */
@WithNoNeedToken
@Route(path = "/Account/Register")
public class RegisterActivity extends BaseActivity implements RegisterView {

    /**
     * mRelative1 is the phone-entry panel and mRelative2 the code-and-password panel;
     * onSendCodeSuccess and showError both hide the first and show the second.
     */
    @BindView(R.id.repair_relative1)
    public RelativeLayout mRelative1;
    @BindView(R.id.repair_relative2)
    public LinearLayout mRelative2;
    @BindView(R.id.repair_titles)
    public TextView registTitle;
    @BindView(R.id.regist_phone)
    public EditText regist_phone;
    @BindView(R.id.regist_code)
    public EditText regist_code;
    @BindView(R.id.regist_psw)
    public EditText regist_psw;
    @BindView(R.id.regist_get_code)
    public TextView regist_get_code;
    @BindView(R.id.regist_psw2)//确认密码
    public TextView regist_psw2;
    @BindView(R.id.bt_regist)
    public TextView bt_regist;

    /**
     * handler drives countdownTask; looper is kept only so releaseWaitThread can quit the
     * HandlerThread started in startCountdown.
     */
    public Handler handler;
    public Looper looper;
    public RegisterPresenter presenter;
    /**
     * Filled from the input fields by the click handler; onRegisterSuccess reads phone and
     * password back from here, so they hold the values last submitted.
     */
    public String phone = "", code = "", password = "", passwordConfirm = "";
    public boolean canResend = true;
    public int countdown = 60;

    @Override
    public void initParams() {
        setContentView(R.layout.activity_regist);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initEvent() {
        presenter = new RegisterPresenter(this, this);
    }

    @OnClick({R.id.regist_get_code, R.id.bt_regist, R.id.title_left,
            R.id.next_step, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regist_get_code:
                // Sends whatever phone was last cached by a next_step or bt_regist click, with no
                // checks of its own; it is still "" if neither has run.
                presenter.sendRegisterCode(phone);
                break;
            case R.id.bt_regist:
                phone = regist_phone.getText().toString().trim();
                code = regist_code.getText().toString().trim();
                password = regist_psw.getText().toString().trim();
                passwordConfirm = regist_psw2.getText().toString().trim();
                submitRegister(phone, code, password, passwordConfirm);
                break;
            case R.id.title_left:
                onBackPressed();
                break;
            case R.id.next_step://第一步
                phone = regist_phone.getText().toString().trim();
                // Blank is checked before format, so an empty field gets the empty-phone toast
                // rather than the format-error toast.
                if (TimeTextUtil.isBlankText(phone)) {
                    showToast4(getString(R.string.text_phone_empty));
                    return;
                }
                if (!TimeTextUtil.isPhoneNumber(phone)) {
                    showToast4(getString(R.string.text_phone_error));
                    return;
                }
                presenter.sendRegisterCode(phone);
                break;
            case R.id.tv_agreement:
                WebRouter.openTitledUrl(getString(R.string.mine_user_agree), AppConfig.AgreeUrl);
                break;
        }
    }

    @Override
    public void onSendCodeSuccess() {
        // Disables the resend button and starts the countdown before the panel switch; canResend
        // stays false until the countdown reaches zero.
        setSendCodeButtonState(false);
        startCountdown();
        canResend = false;
        registTitle.setText("设置密码");
        mRelative1.setVisibility(View.GONE);
        mRelative2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRegisterSuccess() {
        showToast4(getString(R.string.txt_regist_success));
        Intent i = new Intent();
        i.putExtra("mobile", phone);
        i.putExtra("password", password);//传递密码
        // The caller receives result code 1001 with the "mobile" and "password" extras and can use
        // them, for example to fill in a login form.
        setResult(1001, i);
        finish();
    }

    @Override
    public void showError(String msg) {
        showInfoToast(msg);
        registTitle.setText("注册");
        mRelative1.setVisibility(View.GONE);
        mRelative2.setVisibility(View.VISIBLE);
    }

    /**
     * 提交注册
     */
    public final void submitRegister(String phone, String code, String password, String passwordConfirm) {
        if (TimeTextUtil.isBlankText(phone)) {
            showToast4(getString(R.string.text_phone_empty));
            return;
        }
        if (!TimeTextUtil.isPhoneNumber(phone)) {
            showToast4(getString(R.string.text_phone_error));
            return;
        }

        if (TimeTextUtil.isBlankText(code)) {
            showToast4(getString(R.string.text_code_empty));
            return;
        }

        if (TimeTextUtil.isBlankText(password)) {
            showToast4(getString(R.string.account_psw_empty));
            return;
        }
        // Length is counted after trim, so "abc12" (5) is rejected, while "abc123" (6) through a
        // 20-character password passes.
        if (password.length() < 6 || password.length() > 20) {
            showToast4(getString(R.string.account_psw_length_error));
            return;
        }
        // equals is an exact, case-sensitive match of the trimmed strings, so "Abc123" vs "abc123"
        // shows the mismatch toast.
        if (!password.equals(passwordConfirm)) {
            showToast4(getString(R.string.account_psw_length_error2));
            return;
        }
        showWarningToast("");
        presenter.register(phone, code, password);
    }


    /**
     * 设置验证码状态
     */
    public final void setSendCodeButtonState(boolean state) {
        if (state) {
            regist_get_code.setText(getResources().getString(R.string.text_send_smscode));
            regist_get_code.setBackgroundResource(R.drawable.app_bt_selector);
            regist_get_code.setClickable(true);
        } else {
            regist_get_code.setBackgroundResource(R.drawable.app_bt_gray_shape);
            regist_get_code.setClickable(false);
        }
        regist_get_code.setTextColor(getResources().getColor(R.color.white));
        regist_get_code.setPadding(
                DensityUtils.dp2px(10.0F),
                DensityUtils.dp2px(10.0F),
                DensityUtils.dp2px(10.0F),
                DensityUtils.dp2px(10.0F));
    }


    /**
     * 开启计时器
     */
    public final void startCountdown() {
        // Reset on every start, so a second successful send restarts the count from 60.
        countdown = 60;
        HandlerThread waitThread = new HandlerThread("waitThread");//创建异步消息队列
        waitThread.start();//开启一个线程
        looper = waitThread.getLooper();
        // The no-argument Handler binds to the Looper of the thread calling startCountdown, not to
        // waitThread's Looper, so countdownTask and its view updates run on that calling thread.
        handler = new Handler();
        handler.post(countdownTask);
    }

    public Runnable countdownTask = new Runnable() {

        @Override
        public void run() {
            // The next tick is queued before the zero check; on the zero tick, releaseWaitThread
            // removes that queued post, which ends the loop.
            handler.postDelayed(this, 1000L);
            if (countdown <= 0) {
                setSendCodeButtonState(true);//按钮恢复状态
                releaseWaitThread();//停止
                canResend = true;
                regist_get_code.setTextColor(getResources().getColor(R.color.color_red));
                regist_get_code.setBackgroundResource(0);
                return;
            }
            // countdown-- shows the value and then decrements it: the first tick shows 60 and
            // leaves 59, and ticks continue until 1 is shown; the next tick finds 0 and restores
            // the button.
            regist_get_code.setText(getResources().getString(R.string.text_anew_get) + (countdown--) + ")");
        }
    };


    @Override
    public void onDestroy() {
        // Stops the ticking and quits the thread so no tick touches views after the activity is
        // destroyed.
        releaseWaitThread();
        super.onDestroy();
    }

    //释放开启的线程
    public final void releaseWaitThread() {
        // Both checks are needed because startCountdown may never have run, which leaves looper
        // and handler null.
        if (null != looper) {
            looper.quit();
        }
        if (handler != null) {
            handler.removeCallbacks(countdownTask);//取消等待线程
        }
    }

}
