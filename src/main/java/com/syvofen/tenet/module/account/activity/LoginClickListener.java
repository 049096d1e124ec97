/*
 * Handles the login button: it runs the activity's validation and, only if that passes, sends the
 * trimmed phone and password to the activity's presenter.
 */
package com.syvofen.tenet.module.account.activity;

import android.view.View;

/**
 * 登录按钮点击事件
 */
class LoginClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        if (activity.validateInputFields()) {
            // Reads the fields with the same trim that validation used, so the values sent are the
            // ones that were checked.
            String phone = activity.getLoginBinding().accountEdit.getText().toString().trim();
            String psw = activity.getLoginBinding().passwordEdit.getText().toString().trim();
            activity.getLoginPresenter().login(phone, psw);
        }
    }


}
