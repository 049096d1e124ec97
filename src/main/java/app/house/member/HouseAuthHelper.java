/*
 * Prompts the user to verify a house before going on, using a confirm dialog from DialogFactory;
 * confirming navigates through ARouter to the house-adding route.
 */
package app.house.member;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import app.dialog.DialogFactory;

public class HouseAuthHelper {
    /**
     * Shows a two-button prompt. The OK-button callback opens the "/House/Add" route, using this
     * activity as the navigation context.
     */
    public void showAuthDialog(AppCompatActivity activity){
        DialogFactory.showConfirmDialog(activity,
                "房屋认证",
                "请先认证房屋信息",
                "认证信息",
                "等等再说").setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog dialog, View v) {
                ARouter.getInstance().build("/House/Add").navigation(activity);
                // Returning false lets DialogX close the dialog after the click; returning true
                // would keep it open.
                return false;
            }
        });
    }
}
