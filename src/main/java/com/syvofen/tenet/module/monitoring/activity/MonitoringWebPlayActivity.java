/*
 * Landscape screen that loads a stream page from playUrl into an AgentWeb view and, when
 * maxPlayTime is positive, closes itself after that many minutes. Setup runs through the base
 * activity hooks: initParams sets the layout, initView binds views, derives limited and finishes
 * on an empty URL, and initEvent builds the web view. While limited, each finished page load
 * starts the countdown and shows a slide-down notice. showTipTimed and updateTipText share the tip
 * views and a lazily created handler. Keyboard size callbacks stretch the container to the full
 * screen.
 */
package com.syvofen.tenet.module.monitoring.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.meltevel.web.AgentWeb;
import com.meltevel.web.DefaultWebClient;
import com.meltevel.web.IWebLayout;
import com.meltevel.web.WebChromeClient;
import com.meltevel.web.WebViewClient;

import app.util.AnimationUtil;
import app.util.KeyboardHeightWatcher;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

/**
 * describe: 视频播放
 */
@Route(path = "/Monitoring/WebPlay")
public class MonitoringWebPlayActivity extends BaseActivity implements KeyboardHeightWatcher.SizeChangeListener {
    /**
     * Built in initEvent, then driven through the web lifecycle in onPause, onResume and
     * onDestroy.
     */
    public AgentWeb agentWeb;

    /**
     * Filled from the "url" extra, then replaced with the web view's current URL each time a page
     * title arrives.
     */
    @Autowired(name = "url")
    public String playUrl;

    public boolean limited;
    /**
     * Play limit in minutes from the "maxPlayTime" extra. A new instance launched without that
     * extra keeps 0, which turns the limit off.
     */
    @Autowired(name = "maxPlayTime")
    public int maxPlayTime;
    /**
     * Created on the first startTimer call and reused after that; cancelled in onDestroy.
     */
    public CountDownTimer countDownTimer;

    public View timeTipLayout;
    public TextView tipLabel;
    public FrameLayout container;
    public Handler handler;

    /**
     * Called by the KeyboardHeightWatcher set up in initEvent. Each size change ignores the
     * reported values and resizes the container to the full screen.
     */
    @Override
    public void onSizeChanged(int width, int height, int keyboardHeight, int orientation) {
        resizeContainer();
    }

    @Override
    public void onCreateData(Bundle savedInstanceState) {
        super.onCreateData(savedInstanceState);
        overridePendingTransition(R.anim.activity_forward_enter, R.anim.activity_forward_exit);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void initEvent() {
        new KeyboardHeightWatcher(this, this);
        // Inflated without a parent so that the web layout below can hand AgentWeb the
        // webViewParent group and webView from it.
        final View webLayoutView = getLayoutInflater().inflate(R.layout.monitoring_layout_webview, null);
        // -1, -1 is MATCH_PARENT for both width and height, so the web view fills container.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ContextCompat.getColor(getActivityInstance(), R.color.colorPrimary), 1)
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        // Keeps playUrl in step with the page actually shown, including after
                        // in-page navigation.
                        playUrl = view.getUrl();
                    }
                }).setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Only a limited session starts the timer and names the limit in the
                        // notice; for example, maxPlayTime 10 gives a 10-minute countdown.
                        if (limited) {
                            startTimer();
                            showTipTimed(String.format("为合理使用小区直播资源，视频将在%d分钟后关闭。如需再次观看，请重新播放。", maxPlayTime));
                        }
                    }
                })
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebLayout(new IWebLayout<WebView, ViewGroup>() {
                    @NonNull
                    @Override
                    public ViewGroup getLayout() {
                        return webLayoutView.findViewById(R.id.webViewParent);
                    }

                    @Nullable
                    @Override
                    public WebView getWebView() {
                        return webLayoutView.findViewById(R.id.webView);
                    }
                })
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(playUrl);
        // Turns off the wide viewport, overview zoom-out and built-in zoom, so the page lays out
        // at the WebView's own width and cannot be pinch-zoomed.
        agentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(false);
        agentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(false);
        agentWeb.getAgentWebSettings().getWebSettings().setBuiltInZoomControls(false);
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the backward transition after finishing, matching the forward one set in
        // onCreateData.
        overridePendingTransition(R.anim.activity_backward_enter, R.anim.activity_backward_exit);
    }

    @Override
    public void initParams() {
        setContentView(R.layout.monitoring_activity_web_play);
    }

    @Override
    public void initView() {
        container = (FrameLayout) findViewById(R.id.flContainer);
        timeTipLayout = findViewById(R.id.llTimeTip);
        // Keeps the tip bar drawn above the web container.
        timeTipLayout.bringToFront();
        tipLabel = (TextView) findViewById(R.id.tvTipLabel);
        // A maxPlayTime of zero or below, including the default 0, means unlimited playback.
        limited = maxPlayTime > 0;
        if (StringUtils2.isEmpty(playUrl)) {
            showToast4("播放地址无效");
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies AutoSize density scaling from the configured design width after the
        // configuration change.
        AutoSize.autoConvertDensityBaseOnWidth(this, AutoSizeConfig.getInstance().getDesignWidthInDp());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.clearWebCache();
        agentWeb.getWebLifeCycle().onDestroy();
        // Cancelling stops onFinish from calling finish after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(this);
            handler = null;
        }
    }

    @Override
    public void onPause() {
        // Pauses the web view's lifecycle before the activity's own pause; onResume resumes it
        // before the activity's own resume.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    // 播放时长到期后关闭页面，最后 5 秒显示倒计时提示
    public final void startTimer() {
        // The timer is built once; later calls run start() again on the same instance, which
        // counts from the full duration.
        if (countDownTimer == null) {
            // Duration is maxPlayTime minutes in milliseconds with one-second ticks; for example,
            // 10 minutes gives 600000 ms.
            countDownTimer = new CountDownTimer(maxPlayTime * 60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division rounds down, so 5400 ms left reads as 5 seconds.
                    int seconds = (int) (millisUntilFinished / 1000);
                    // At 5 seconds the tip slides in. Below 5 only its text changes, and only
                    // while the tip is still visible.
                    if (seconds == 5) {
                        showTipTimed(String.format("%d秒后将关闭视频，如需再次观看，请重新播放。", seconds));
                    } else if (seconds < 5) {
                        updateTipText(String.format("%d秒后将关闭视频，如需再次观看，请重新播放。", seconds));
                    }
                }

                @Override
                public void onFinish() {
                    finish();
                }
            };
        }
        countDownTimer.start();
    }

    /**
     * Sets the container to the full screen width and height given by ScreenUtils2.
     */
    public final void resizeContainer() {
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        lp.width = ScreenUtils2.getScreenWidth();
        lp.height = ScreenUtils2.getScreenHeight();
        container.setLayoutParams(lp);
    }

    // 显示提示，5 秒后自动隐藏
    public final void showTipTimed(String tip) {
        tipLabel.setText(tip);
        AnimationUtil.showWithSlideDown(timeTipLayout);
        // One handler is shared by every tip call.
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed hide can fire after the activity is finishing or destroyed; it does
                // nothing then.
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                if (timeTipLayout != null) {
                    AnimationUtil.hideWithSlideUp(timeTipLayout);
                }
            }
        }, 5000);
    }

    /**
     * Changes only the text, and only while the tip is visible, so countdown ticks never bring
     * back a hidden tip.
     */
    public final void updateTipText(String tip) {
        if (timeTipLayout == null || timeTipLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        tipLabel.setText(tip);
    }
}
