/*
 * Fills the house password dialog according to whether the house has the password feature opened
 * and whether a code is already set. With the feature on, it shows the set-password button,
 * enabled only when isMaster returns true. It then shows either the code as *code# or a note that
 * none is set. With the feature off, it explains that the feature is not opened and hides the
 * button. The set-password and close views get SetPasswordListener and PasswordCloseListener, both
 * holding this binder and the dialog.
 */
package com.syvofen.tenet.module.house2.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.syvofen.tenet.R;

import com.kongzue.dialogx.interfaces.OnBindView;
import app.util2.StringUtils2;

public class PasswordDialog extends OnBindView<CustomDialog> {

    public final HouseCardFragment fragment;

    public PasswordDialog(HouseCardFragment fragment, int layoutId) {
        super(layoutId);
        this.fragment = fragment;
    }

    @Override
    public void onBind(CustomDialog dialog, View v) {

        TextView mPassword = v.findViewById(R.id.password);
        LinearLayout mNoPasswordLayout = v.findViewById(R.id.noPasswordLayout);
        TextView mSetPassword = v.findViewById(R.id.setPassword);
        TextView mLabel1 = v.findViewById(R.id.label1);
        TextView mLabel2 = v.findViewById(R.id.label2);

        // showPasswordDialog creates this binder only with a non-null house, so the getHouse calls
        // here rely on that.
        if (HouseCardFragment.getHouse(fragment).openHouseCode()) {// 要不要开通 密码功能（开通）
            mSetPassword.setVisibility(View.VISIBLE);
            mSetPassword.setEnabled(HouseCardFragment.getHouse(fragment).isMaster());
            // 当前的家居密码
            String password = HouseCardFragment.getHouse(fragment).getHouseCode();
            // Example: a house code 1234 is shown as *1234#.
            if (!StringUtils2.isEmpty(password)) {// 已经存在密码*XXX#
                mPassword.setVisibility(View.VISIBLE);
                mPassword.setText("*" + HouseCardFragment.getHouse(fragment).getHouseCode() + "#");
                mNoPasswordLayout.setVisibility(View.GONE);
                mSetPassword.setText("修改密码");
            } else {// 尚未设置密码
                mPassword.setVisibility(View.GONE);
                mNoPasswordLayout.setVisibility(View.VISIBLE);
                mLabel1.setText("您尚未设置家庭密码");
                mLabel2.setText("设置后可在门禁机上进行密码开门");
                mSetPassword.setText("设置家庭密码");
            }

        } else {
            mPassword.setVisibility(View.GONE);
            mNoPasswordLayout.setVisibility(View.VISIBLE);
            mLabel1.setText("未开通家庭密码");
            mLabel2.setText("请联系物业开通家庭密码，开通后可在门禁机上进行密码开门");
            mSetPassword.setVisibility(View.GONE);
        }

        // Attached in every branch, even when the button is GONE; Android delivers clicks only
        // while it is visible and enabled.
        mSetPassword.setOnClickListener(new SetPasswordListener(this, dialog));
        v.findViewById(R.id.close).setOnClickListener(new PasswordCloseListener(this, dialog));
    }
}
