/*
 * Settings screen with two tappable entries, background start and auto start. Each entry gets a
 * listener that holds this activity and uses it to start the matching system page. initParams
 * inflates the layout. That has to happen before initView runs, because findViewById returns null
 * for every view until a content view is set.
 */
package com.syvofen.tenet.module.system;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.config.AppConfig;

import app.widget.TitleBar2;

@Route(path = "/Common/SystemSetting")
public class SystemSettingActivity extends BaseActivity {
    public TitleBar2 titleBar;

    @Override
    public void initParams() {
        setContentView(R.layout.activity_system_setting);
    }

    @Override
    public void initView() {
        (titleBar = new TitleBar2(this))
                .setLeftImage(R.mipmap.back)
                .setTitle("通话设置")
                .setLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
        TextView tipText = findViewById(R.id.tip);
        // Both texts are format resources filled in with the app name from AppConfig.
        tipText.setText(getString(R.string.system_setting_tip, AppConfig.AppName));
        // Despite its name, this variable holds the auto-start entry, the same view that gets
        // AutoStartListener below.
        TextView backgroundStartText = findViewById(R.id.goInAutoStart);
        backgroundStartText.setText(getString(R.string.go_in_auto_start, AppConfig.AppName));
        findViewById(R.id.goInBackgroundStart).setOnClickListener(new BackgroundStartListener(this));
        findViewById(R.id.goInAutoStart).setOnClickListener(new AutoStartListener(this));
    }

    @Override
    public void initEvent() {
    }
}
