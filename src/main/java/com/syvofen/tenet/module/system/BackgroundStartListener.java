/*
 * Click handler that sends an implicit permission-editor intent carrying this app's package name.
 * It does so only when DeviceUtil reports one exact manufacturer string; for any other value, or
 * for null, the tap does nothing.
 */
package com.syvofen.tenet.module.system;

import android.content.Intent;
import android.view.View;

import app.util.DeviceUtil;

public class BackgroundStartListener implements View.OnClickListener {
    public final SystemSettingActivity activity;

    public BackgroundStartListener(SystemSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String manufacturer = DeviceUtil.getManufacturer();
        // The comparison is case-sensitive, so a manufacturer string that differs only in case
        // skips the launch.
        if (manufacturer != null && manufacturer.equals("Xiaomi")) {
            Intent intent3 = new Intent();
            intent3.setAction("miui.intent.action.APP_PERM_EDITOR");
            intent3.addCategory("android.intent.category.DEFAULT");
            intent3.putExtra("extra_pkgname", activity.getPackageName());
            activity.startActivity(intent3);
        }
    }
}
