/*
 * Tool screen that toggles shake-to-open-door and sets its sensitivity, and shows whether the
 * RongIM client is connected. Both settings are persisted through LogUtils2 under the keys
 * ShakeOpenDoorSwitch and ShakeOpenDoorSensitivity. initEvent loads the stored values into the
 * switch and seek bar. initView builds the title bar and attaches listeners that write each change
 * back at once. The connection text is refreshed again in onResume so it stays current when the
 * screen returns to the foreground.
 */
package com.syvofen.tenet.module.mine.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;

import app.util.LogUtil;
import app.util.LogUtils2;
import app.widget.TitleBar2;

import io.rong.imlib.RongIMClient;

@Route(path = "/Common/Tool")
public class ToolActivity extends BaseActivity {

    /**
     * Mirrors the stored switch value and is updated on every toggle.
     */
    public boolean shakeOpenEnabled;
    @BindView(R.id.shakeOpendoor)
    public Switch mShakeOpendoorSwitch;
    @BindView(R.id.progress)
    public SeekBar mProgress;
    @BindView(R.id.imState)
    public TextView mIMStateText;

    public TitleBar2 titleBar;

    @Override
    public void initEvent() {
        // With nothing stored, the default of false shows the switch off.
        shakeOpenEnabled = (Boolean) LogUtils2.getValue("ShakeOpenDoorSwitch", false);
        mShakeOpendoorSwitch.setChecked(shakeOpenEnabled);
        // The default sensitivity is 20 when nothing is stored. The stored value is unboxed to an
        // int for the seek bar.
        mProgress.setProgress((int) LogUtils2.getValue("ShakeOpenDoorSensitivity", 20));
        RongIMClient.ConnectionStatusListener.ConnectionStatus status = RongIMClient.getInstance().getCurrentConnectionStatus();
        // Only CONNECTED shows as online; every other status, including a connection still in
        // progress, shows as offline.
        mIMStateText.setText(status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED ? "在线" : "离线");
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_menu_tool);
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        (this.titleBar = new TitleBar2(this)).setLeftIcon(R.mipmap.back).setTitle(R.string.tool).setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
            @Override public void onClick(View view) {
                finish();
            }
        }).build();
        bindListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same check repeats here because the connection can change while the screen is in the
        // background.
        RongIMClient.ConnectionStatusListener.ConnectionStatus status = RongIMClient.getInstance().getCurrentConnectionStatus();
        mIMStateText.setText(status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED ? "在线" : "离线");
    }

    public final void bindListeners() {
        //摇一摇开门开关
        mShakeOpendoorSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Both branches persist the new state, but only switching off shows a toast.
                if (b) {
                    LogUtils2.putValue("ShakeOpenDoorSwitch", true);
                    shakeOpenEnabled = true;
                } else {
                    LogUtils2.putValue("ShakeOpenDoorSwitch", false);
                    shakeOpenEnabled = false;
                    showToast(getString(R.string.shake_off));
                }

            }
        });
        //摇一摇灵敏度
        mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Start and stop only log. The value is saved in onProgressChanged.
                LogUtil.debug("------------", "停止滑动！");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                LogUtil.debug("------------", "开始滑动！");
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Writes on every change, including each step of a drag. fromUser is not checked,
                // so a programmatic setProgress also writes once this listener is attached.
                LogUtils2.putValue("ShakeOpenDoorSensitivity", progress);
            }
        });
    }
}
