/*
 * Login screen. On setup it clears stored preferences, starts a version check, shows a notice
 * chosen by the "Type" extra, fills in the saved mobile number and wires up the agreement toggle
 * and three click listeners. The login listener calls validateInputFields, which needs a valid
 * phone, a password of 6–20 characters and a ticked agreement, and then hands the credentials to
 * the presenter. The presenter answers through onLoginSuccess or onLoginFailure. The agreed flag
 * ties together the check icon, the validation and the shake-and-popup hint, and onVersionLoaded
 * offers an update when one is reported.
 */
package com.syvofen.tenet.module.account.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.annotation.WithNoNeedToken;
import com.syvofen.tenet.base.BaseActivity2;
import com.syvofen.tenet.bean.VerInfoBean;
import com.syvofen.tenet.config.AppConfig;
import com.syvofen.tenet.databinding.AccountLoginActivityBinding;
import com.syvofen.tenet.module.common.popup.AgreeConfirmPopupWindow;

import app.contract.LoginPresenter;
import app.contract.LoginView;
import app.presenter.LoginPresenterImpl;
import app.version.VersionCallback;
import app.version.VersionChecker;
import app.update.UpdateInfo;
import app.update.AppUpdater;
import app.util.TimeTextUtil;
import app.util.SpUtils;
import app.util.StatusBarHelper;
import app.route.WebRouter;
import app.util2.ViewUtils;
import app.util2.AppUtils;
import app.util2.StringUtils2;
import app.dialog.DialogFactory;

@WithNoNeedToken
@Route(path = "/Account/Login")
public class LoginActivity extends BaseActivity2<AccountLoginActivityBinding> implements LoginView, VersionCallback {
    /**
     * Version checker. The activity is passed in as its callback, so the result comes back through
     * onVersionLoaded.
     */
    private VersionChecker loginPresenter;
    private LoginPresenter presenter;//登录
    /**
     * Whether the agreement is ticked. It starts false, so login stays blocked until the check
     * image is tapped.
     */
    private boolean agreed;
    /**
     * Created on the first failed agreement check and reused on every later one.
     */
    private AgreeConfirmPopupWindow agreePopup;


    /**
     * Finishing after navigation removes the login screen, so pressing back on home does not
     * return here.
     */
    @Override
    public void onLoginSuccess() {
        dismissToasts();
        ARouter.getInstance()
                .build("/Main/Home")
                .navigation(getActivityInstance());
        finish();
    }

    /**
     * Only the message reaches the user; the code is not used here.
     */
    @Override
    public void onLoginFailure(String code, String msg) {
        dismissToasts();
        showToast2(msg);
    }

    @Override
    public void initView2(Bundle savedInstanceState) {
        SpUtils.clear();
        presenter = new LoginPresenterImpl(this);
        loginPresenter = new VersionChecker(this, this);
        // Started before the views are filled in; any update prompt is raised later from
        // onVersionLoaded.
        loginPresenter.checkVersion();
        StatusBarHelper.fitTopView(LoginActivity.this, binding.topView);

        // "remove" shows the account-abnormal message and "another" shows the offline hint; "out",
        // a missing extra or any other value shows nothing.
        String type = getIntent().getStringExtra("Type");
        if ("remove".equals(type)) {
            DialogFactory.showMessageDialog(getAppCompatActivity(), AppConfig.AppName, "账号异常，请联系管理员", getString(R.string.text_confirm));
        } else if ("another".equals(type)) {
            DialogFactory.showMessageDialog(getAppCompatActivity(), AppConfig.AppName, getString(R.string.offline_hint), getString(R.string.text_confirm));
        } else if ("out".equals(type)) {
        }

        String mobile = (String) SpUtils.get("mobile", "");
        if (!StringUtils2.isEmpty(mobile)) {
            // The stored value is trimmed, and the caret is then moved after the last character;
            // for an 11-digit number the selection becomes 11.
            binding.accountEdit.setText(mobile.trim());
            binding.accountEdit.setSelection(binding.accountEdit.getText().length());
        }
        ViewUtils.setPressEffect(binding.loginText);
        binding.titleLabel.setText("欢迎使用"+AppUtils.getAppName());

        // The agreement text and listeners are set up before the icon is refreshed, so the screen
        // opens showing the unticked state that matches agreed = false.
        setupAgreementText();
        bindClickListeners();
        updateAgreeIcon();
    }

    private void bindClickListeners() {
        // 点击同意登录注册的协议
        binding.agreeCheckImage.setOnClickListener(new ViewUtils.DebouncedClickListenerImpl() {
            @Override
            public void onDebouncedClick(View v) {
                // The listener is debounced, so a fast double tap does not flip the flag twice and
                // leave it unchanged.
                setAgreed(!isAgreed());
                updateAgreeIcon();
            }
        });

        // 登录
        binding.loginText.setOnClickListener(new LoginClickListener(this));

        // 注册
        binding.registerText.setOnClickListener(new RegisterClickListener(this));

        // 忘记密码
        binding.forgetPasswordText.setOnClickListener(new ForgetPasswordClickListener(this));

    }



    public boolean isAgreed() {
        return agreed;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    /**
     * Package-private so the click listener classes in this package can read the input fields.
     */
    AccountLoginActivityBinding getLoginBinding() {
        return binding;
    }

    /**
     * Lets LoginClickListener send credentials through this activity's presenter.
     */
    LoginPresenter getLoginPresenter() {
        return presenter;
    }

    /**
     * Checks stop at the first failure and show one toast. Inputs are trimmed first, so "  12345 "
     * counts as length 5 and fails the 6–20 rule. The agreement is checked last, so the shake and
     * popup appear only once the phone and password already pass.
     */
    public boolean validateInputFields() {
        String phone = binding.accountEdit.getText().toString().trim();
        String psw = binding.passwordEdit.getText().toString().trim();

        //手机号码
        if (TimeTextUtil.isEmpty(phone)) {
            showToast2(getString(R.string.text_phone_empty));
            return false;
        } else if (!TimeTextUtil.isPhoneNumber(phone)) {
            showToast2(getString(R.string.text_phone_error));
            return false;
        }
        //密码
        if (TimeTextUtil.isEmpty(psw)) {
            showToast2(getString(R.string.account_psw_empty));
            return false;
        } else if (psw.length() < 6 || psw.length() > 20) {
            showToast2(getString(R.string.account_psw_length_error));
            return false;
        }
        if (!isAgreed()) {
            showAgreePopup();
            return false;
        }
        return true;
    }

    /**
     * Shakes agreeLayout sideways and shows the confirm popup anchored to it for the length of the
     * shake.
     */
    private void showAgreePopup() {
        if (agreePopup==null){
            agreePopup=new AgreeConfirmPopupWindow(getContext());
            agreePopup.setPopupGravity(Gravity.TOP)
            .setBackgroundColor(0);
        }
        // Float constructor values are absolute pixels: the layout moves from 0 to 8 px left.
        TranslateAnimation animation = new TranslateAnimation(0.0f, -8, 0.0f, 0.0f);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(120);
        // Six repeats plus the first run give 7 passes of 120 ms, about 840 ms, and REVERSE makes
        // them swing back and forth.
        animation.setRepeatCount(6);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The popup is dismissed when the shake ends, so the hint lasts only as long as
                // the animation.
                agreePopup.dismiss();

            }

            @Override
            public void onAnimationStart(Animation animation) {
                // The popup appears when the shake begins, anchored to the layout that moves.
                agreePopup.showPopupWindow(binding.agreeLayout);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.agreeLayout.startAnimation(animation);

    }


    @Override
    public void onBackPressed() {
        // On this channel the back key does nothing, so the login screen cannot be left with back.
        if (AppConfig.isDeliyunK800Channel()) {
            return;
        }
        super.onBackPressed();
    }


    /**
     * Builds "登录代表您已同意《服务协议》和《隐私政策》" from four spans. Each bracketed title is clickable and opens
     * its own URL.
     */
    private void setupAgreementText() {
        SpannableString agreeText = new SpannableString("登录代表您已同意");
        SpannableString serviceText = new SpannableString("《服务协议》");
        SpannableString andText = new SpannableString("和");
        SpannableString privacyText = new SpannableString("《隐私政策》");
        serviceText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebRouter.openUrl(AppConfig.AgreeUrl);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // 设置文本的颜色
                super.updateDrawState(ds);
                // Both clickable spans use the same blue with no underline, so they read as links
                // without the default styling.
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.label_blue));

                // 设置文本的下划线
                ds.setUnderlineText(false);
            }
        }, 0, serviceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebRouter.openUrl(AppConfig.UserPersonalUrl);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // 设置文本的颜色
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.label_blue));

                // 设置文本的下划线
                ds.setUnderlineText(false);
            }
        }, 0, serviceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Appends rather than sets, so the full sentence assumes this method runs once per view.
        binding.agreeText.append(agreeText);
        binding.agreeText.append(serviceText);
        binding.agreeText.append(andText);
        binding.agreeText.append(privacyText);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        binding.agreeText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Keeps the check image in step with agreed; call it after every change to the flag.
     */
    private void updateAgreeIcon() {
        if (isAgreed()) {
            binding.agreeCheckImage.setImageResource(R.mipmap.ic_agree_check_selected);
        } else {
            binding.agreeCheckImage.setImageResource(R.mipmap.ic_agree_check_normal);

        }
    }





    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when the presenter was never created.
        if (presenter != null)
            presenter.onDestroy();
    }



    @Override
    public boolean isTitleBarEnabled() {
        return true;
    }


    @Override
    public void onVersionLoaded(VerInfoBean info) {
        // An update is offered only when the response has data, is not a normal update and carries
        // a non-empty URL. The force flag is passed on to UpdateInfo.
        if (info != null && info.data != null && !info.data.isNormalUpdate() && !TextUtils.isEmpty(info.data.getUrl())) {
            UpdateInfo updateInfo = new UpdateInfo(info.data.getVer(), info.data.getContent(), info.data.getUrl(), info.data.isForceUpdate());
            new AppUpdater.Builder(getAppCompatActivity()).setUpdateInfo(updateInfo).build();
        }
    }
}
