/*
 * First step of changing the phone number. It shows the logged-in user's current number in masked
 * form, takes a new number in the edit field, and asks the user to confirm in a dialog before
 * VerifyCodePresenter sends a code. The code is requested for the current number on file. The
 * number typed into the field is what showSendSuccess forwards to the confirm screen under the
 * "mobile" extra. Errors from sending appear only as toasts.
 */
package com.syvofen.tenet.module.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.db.bean.User;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import h.s.a.l.feedback.view.VerifyCodeSender;
import h.s.a.l.feedback.view.VerifyCodeView;
import h.s.a.l.feedback.presenter.VerifyCodePresenter;
import app.util.TimeTextUtil;
import app.widget.TitleBar2;
import app.dialog.DialogFactory;

@Route(path = "/Account/ModifyMobile")
public class ModifyMobileEditActivity extends BaseActivity implements VerifyCodeView {

    @BindView(R.id.label)
    public TextView mLabelText;
    @BindView(R.id.mobile)
    public EditText mMobileEdit;

    public TitleBar2 titleBar;
    public VerifyCodeSender presenter;

    @Override
    public void initEvent() {
        presenter = new VerifyCodePresenter(this, this);

        // With no logged-in user the label keeps its layout text.
        User user = App.getInstance().getLoginUser();
        if (user != null) {
            // The masked current number is inserted into the label's format string.
            String mobile = TimeTextUtil.maskPhoneNumber(user.getMobile());
            mLabelText.setText(getString(R.string.modify_mobile_label, mobile));
        }
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_modify_mobile_edit);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar2(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setTitle(R.string.modify_mobile_title)
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .build();
    }

    @Override
    public void showProgress() {
        super.showWarningToast("");
    }

    @Override
    public void showSendSuccess(String msg) {
        // The field is read again when the success callback arrives. The forwarded number is
        // whatever the field holds at that moment.
        String mobile = mMobileEdit.getText().toString();

        ARouter.getInstance().build("/Account/ModifyMobileConfirm")
                .withString("mobile", mobile)
                .navigation(getActivityInstance());
    }

    @Override
    public void showSendError(String msg) {
        showToast4(msg);
    }

    @Override
    public void dismissToasts() {
        super.dismissToasts();
    }

    @OnClick({R.id.commit})
    public void onViewClicked() {
        // Validation covers only the typed new number. The code request that follows uses the
        // stored current number.
        if (validateMobile()) {
            User user = App.getInstance().getLoginUser();
            // With no logged-in user, the tap does nothing and shows no message.
            if (user == null) {
                return;
            }

            String mobile = user.getMobile();
            // The dialog shows the masked current number. Only the OK button sends a request, and
            // cancel sends nothing.
            DialogFactory.showConfirmDialog(getAppCompatActivity(),
                    getString(R.string.send_captcha_confirm_title),
                    getString(R.string.send_captcha_confirm_message,
                            TimeTextUtil.maskPhoneNumber(mobile)),
                    getString(R.string.yes),
                    getString(R.string.cancel)
            ).setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                @Override
                public boolean onClick(MessageDialog dialog, View v) {
                    presenter.sendCode(mobile);
                    return false;
                }
            });
        }
    }

    public final boolean validateMobile() {
        String mobile = mMobileEdit.getText().toString();
        // The blank check runs first, then the format check. Each failure shows its own toast and
        // returns false.
        if (TimeTextUtil.isBlankText(mobile)) {
            showToast4(getString(R.string.account_enter_phone));
            return false;
        }

        if (!TimeTextUtil.isPhoneNumber(mobile)) {
            showToast4(getString(R.string.text_phone_error));
            return false;
        }

        return true;
    }

}
