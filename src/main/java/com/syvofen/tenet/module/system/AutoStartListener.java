/*
 * Click handler that launches one fixed activity of another app, named explicitly by package and
 * class, from the settings screen passed in. When no such component is installed, the launch
 * failure is caught and only logged, so the tap does nothing.
 */
package com.syvofen.tenet.module.system;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

public class AutoStartListener implements View.OnClickListener {
    public final SystemSettingActivity activity;

    public AutoStartListener(SystemSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // NEW_TASK lets the external activity start in its own task rather than in the settings
        // screen's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        intent.setComponent(componentName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 非 MIUI 系统没有自启动管理页面
            e.printStackTrace();
        }
    }
}
