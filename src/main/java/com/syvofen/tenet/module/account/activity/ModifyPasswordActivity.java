/*
 * Change-password screen with ButterKnife-bound fields. commit checks the old, new and repeated
 * password and network connectivity, then hands the old and new password to the presenter. The
 * presenter reports through showError or onChangeSuccess. Success stores the encrypted new
 * password in preferences and closes the screen.
 */
package com.syvofen.tenet.module.account.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.R;
import com.syvofen.tenet.annotation.WithNoNeedToken;
import com.syvofen.tenet.base.BaseActivity;

import app.contract.ChangePasswordPresenter;
import app.contract.ChangePasswordView;
import app.presenter.ChangePasswordPresenterImpl;
import app.util.CryptoUtil;
import app.util.TimeTextUtil;
import app.util.NetworkUtils;
import app.util.SpUtils;
import app.widget.TitleBar2;

@WithNoNeedToken
@Route(path = "/Account/ModifyPassword")
public class ModifyPasswordActivity extends BaseActivity implements ChangePasswordView {
    @BindView(R.id.modify_old_psw)
    EditText modify_old_psw;
    @BindView(R.id.modify_new_psw)
    EditText modify_new_psw;
    @BindView(R.id.modify_new_psw_again)
    EditText modify_new_psw_again;
    @BindView(R.id.bt_modify_p)
    Button bt_modify_p;
    private TitleBar2 titleBar;
    /**
     * Created in initEvent with this activity as both context and view, so its callbacks land in
     * showError and onChangeSuccess.
     */
    private ChangePasswordPresenter modifyPresenter;


    @Override
    public void initEvent() {
        modifyPresenter = new ChangePasswordPresenterImpl(this, this);

    }

    @Override
    public void initParams() {
        // Supplies the layout whose ids the generated binding looks up for the three EditTexts and
        // the button.
        setContentView(R.layout.activity_modify_psw);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar2(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setTitleText(R.string.account_modify_login_psw)
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back icon only closes the screen; nothing entered is kept.
                        finish();
                    }
                })
                .build();


    }

    @Override
    public void showError(String msg) {
        showInfoToast(msg);
    }

    @Override
    public void onChangeSuccess() {
        // Reads the new-password field again, trimmed like commit did, so it stores what was
        // submitted unless the field was edited in between.
        cancelToast(R.string.txt_modify_success);
        // 本地保存加密后的新密码
        SpUtils.put("xerenoPd", CryptoUtil.encryptAes("YOUR_ENCRYPTION_KEY", modify_new_psw.getText().toString().trim()));
        finish();
    }


    @OnClick(R.id.bt_modify_p)
    public void commit() {
        // The checks run in order and the first failure wins. The mismatch check comes before the
        // length check, so "12345" against "123456" shows the mismatch message. A matching pair
        // "abc"/"abc" passes the mismatch check but fails on length.
        String old = modify_old_psw.getText().toString().trim();
        String newPsw = modify_new_psw.getText().toString().trim();
        String newPswAgain = modify_new_psw_again.getText().toString().trim();

        if (TimeTextUtil.isEmpty(old)) {
            showToast4(getString(R.string.account_old_psw_empty));
            return;
        } else if (TimeTextUtil.isEmpty(newPsw) || TimeTextUtil.isEmpty(newPswAgain)) {
            showToast4(getString(R.string.account_new_psw_empty));
            return;
        } else if (!newPsw.equals(newPswAgain)) {
            showToast4(getString(R.string.account_new_psw_differ));
            return;
        } else if (old.length() < 6 || old.length() > 20 || newPsw.length() < 6 || newPsw.length() > 20 || newPswAgain.length() < 6 || newPswAgain.length() > 20) {
            showToast4(getString(R.string.account_psw_length_error));
            return;
        }
        // The presenter is called only when connected; otherwise only the network toast appears
        // and nothing is sent.
        if (NetworkUtils.isConnected(this.getApplicationContext())) {
            showWarningToast("");
            modifyPresenter.changePassword(old,newPsw);
        } else {
            showToast4(getString(R.string.is_ok_network));
        }
    }
}
