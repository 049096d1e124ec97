/*
 * Opens the registration screen from the login screen for a result, using request code 1001.
 */
package com.syvofen.tenet.module.account.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 注册按钮点击事件
 */
class RegisterClickListener implements View.OnClickListener {
        private final LoginActivity activity;
        RegisterClickListener(LoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Unlike the forgot-password listener, it passes no phone number to the next screen.
            ARouter.getInstance()
                    .build("/Account/Register")
                    .navigation(activity.getActivityInstance(), 1001);
        }
    }
