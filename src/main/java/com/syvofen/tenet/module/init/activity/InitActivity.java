/*
 * Launch gate that decides where the app goes after start. initView2 first checks the stored
 * privacy agreement; without it, the policy screen opens for request 100 and routing waits for its
 * result. checkLoginState sends the user to the login screen when there is no token or it has
 * expired. When the token needs an update, it loads user info first and logs in on completion;
 * otherwise it logs in directly. A successful login opens home and finishes; a failure shows the
 * message and goes to the login screen.
 */
package com.syvofen.tenet.module.init.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity2;
import com.syvofen.tenet.databinding.ActivityWelcomeBinding;

import app.init.AppInitializer;
import login.contract.LoginPresenter;
import login.contract.LoginView;
import login.presenter.LoginPresenterImpl;
import app.util.MiscUtil;
import app.cache.token.TokenManager;

@Route(path = "/Main/Init")
public class InitActivity extends BaseActivity2<ActivityWelcomeBinding> implements LoginView {

    public LoginPresenter presenter;

    /**
     * The three fields are injected from the intent. The two strings are forwarded to home only
     * when hasMessage is true.
     */
    @Autowired(name = "hasMessage")
    public boolean hasMessage;
    @Autowired(name = "customMessage")
    public String customMessage;
    @Autowired(name = "textMessage")
    public String textMessage;

    @Override
    public void onLoginFailed(String code, String msg) {
        showInfoToast(msg);

        navigateToLogin();
    }

    @Override
    public void initView2(Bundle savedInstanceState) {
        presenter = new LoginPresenterImpl(this);

        // 一、检查隐私协议
        boolean result = checkPrivacyPolicy();
        if (result) {
            return;
        }

        checkLoginState();
    }

    @Override
    public boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    public boolean isSwipeBackEnabledFlag() {
        return false;
    }

    /**
     * The empty body swallows back presses, so this screen cannot be left before routing
     * completes.
     */
    @Override
    public void onBackPressed() {

    }

    public final void goLogin() {
        presenter.login();
    }

    public final void checkLoginState() {
        // Runs before the token checks on every call, including the call made after the policy
        // screen returns.
        AppInitializer.initFirstBatch(getApplication());

        if (TokenManager.getInstance().getTokenInfo() == null
                || TokenManager.getInstance().isExpired()) {
            // 跳转登录
            navigateToLogin();
        }
        // token 需要更新
        else if (TokenManager.getInstance().needsUpdate()) {
            // 获取用户信息
            presenter.loadUserInfo();
        }
        // 再次登录
        else {
            goLogin();
        }
    }

    /**
     * 检查隐私政策
     *
     * @return true，没有同意隐私政策; false，同意隐私政策
     */
    public final boolean checkPrivacyPolicy() {
        boolean agree = MiscUtil.getSharedStorage()
                .getBoolean("agreedPrivacyPolicy", false);
        if (agree) {
            return false;
        }

        // 打开隐私政策页面
        ARouter.getInstance().build("/Main/PrivacyPolicy")
                .navigation(getAppCompatActivity(), 100);
        overridePendingTransition(R.anim.activity_none, R.anim.activity_none);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the policy screen continues routing; any other result leaves the
        // user on this screen.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // 检查登录状态
                checkLoginState();
            }
        }
    }

    public final void navigateToLogin() {
        ARouter.getInstance().build("/Account/Login")
                .navigation(getContext());
        finish();
    }

    @Override
    public void onLoadComplete() {
        goLogin();
    }

    @Override
    public void onLoginSuccess() {
        Postcard postcard = ARouter.getInstance().build("/Main/Home");
        // When hasMessage is false, the message strings are not forwarded even if they were set.
        if (hasMessage) {
            postcard.withString("customMessage", customMessage);
            postcard.withString("textMessage", textMessage);
        }
        postcard.navigation(getActivityInstance());
        finish();
    }
}
