/*
 * Opens the forgot-password screen from the login screen and passes along the trimmed phone number
 * currently typed, so the user does not have to enter it again.
 */
package com.syvofen.tenet.module.account.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 忘记密码点击事件
 */
class ForgetPasswordClickListener implements View.OnClickListener {
        private final LoginActivity activity;
        ForgetPasswordClickListener(LoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Starts the screen for a result with request code 1002, which differs from the 1001
            // that RegisterClickListener uses.
            ARouter.getInstance()
                    .build("/Account/ForgetPassword")
                    .withString("phone", activity.getLoginBinding().accountEdit.getText().toString().trim())
                    .navigation(activity.getActivityInstance(), 1002);
        }
    }
