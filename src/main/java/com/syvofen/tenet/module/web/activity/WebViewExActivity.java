/*
 * Shows a web page in an AgentWeb view inside the container layout, under a title bar whose title
 * follows each page's title and whose right button shares the page to WeChat and WeChat Moments.
 * initView reads the intent extras and builds the title bar, and initEvent depends on the
 * container, titleBar and cacheElseNetwork it set. initEvent may stamp the URL with the current
 * time, then either hands a mini-program link to a confirm dialog that launches a WeChat mini
 * program, or builds and starts the web view. Lifecycle and key events are forwarded to agentWeb
 * whenever it was created.
 */
package com.syvofen.tenet.module.web.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.config.AppConfig;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.meltevel.community.common.share.Platform;
import com.meltevel.web.AgentWeb;
import com.meltevel.web.DefaultWebClient;
import com.meltevel.web.IWebLayout;
import com.meltevel.web.WebChromeClient;

import app.util.NetworkUtils;
import app.util.TimeTextUtil;
import app.main.core.widget.TitleBar;
import app.dialog.DialogFactory;
import app.share.model.ShareContent;
import app.share.model.ShareHelper;
import app.util2.BitmapUtils;
import app.util2.StringUtils2;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

@Route(path = "/Web/Ex")
public
class WebViewExActivity extends BaseActivity {
    /**
     * Parent that AgentWeb attaches the web layout to; it is found in initView and must exist
     * before initEvent builds the web view.
     */
    public LinearLayout   container;

    public TitleBar titleBar;
    public AgentWeb agentWeb;
    /**
     * Starts as the title extra, or a fixed default when that is empty, and is then replaced by
     * each loaded page's title; it is also the shared title.
     */
    public String title;
    /**
     * Comes from the shareVisible extra and defaults to false; the share button shows only when
     * this is true and the channel check in initView allows it.
     */
    public boolean shareVisible;
    /**
     * Optional share link from the intent; when it is empty, sharing falls back to currentUrl.
     */
    public String shareUrl;
    public String url;
    /**
     * Address of the page whose title was last received, so it stays null until a first title
     * arrives.
     */
    public String currentUrl;
    /**
     * Comes from the loadCacheElseNetwork extra; when true, the URL gets a time stamp and the web
     * view reads from the cache before the network.
     */
    public boolean cacheElseNetwork;

    @Override
    public
    void initEvent() {
        url = getIntent().getStringExtra("url");

        // With caching on, appends the current time as a dt parameter, joined with & when the URL
        // already has a query. For example, a/b becomes a/b?dt=<millis> and a/b?x=1 becomes
        // a/b?x=1&dt=<millis>, so every opening has a distinct main-page address.
        if (cacheElseNetwork && !TimeTextUtil.isBlankText(url)) {
            if (url.indexOf("?") != -1) {
                url += "&dt=" + System.currentTimeMillis();
            } else {
                url += "?dt=" + System.currentTimeMillis();
            }
        }

        // A mini-program link is handled by a dialog instead of a page, so no web view is built
        // and agentWeb stays null; the lifecycle methods below check for that.
        if (handleMiniProgramLink()) {
            return;
        }

        // Inflated without a parent only to supply the web layout; AgentWeb gets its parent group
        // and WebView through the IWebLayout below.
        final View contentView = getLayoutInflater().inflate(R.layout.web_view_content, null);

        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ContextCompat.getColor(getActivityInstance(), R.color.colorPrimary), 1)
                .setWebChromeClient(new WebChromeClient() {

                    @Override
                    public
                    void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        // Uses the view's current title rather than the callback argument, and
                        // records the URL at the same moment so sharing can fall back to it.
                        WebViewExActivity.this.title = view.getTitle();
                        titleBar.setTitle(WebViewExActivity.this.title)
                                .apply();
                        currentUrl = view.getUrl();
                    }
                })
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebLayout(new IWebLayout<WebView, ViewGroup>() {
                    @Override
                    @NonNull
                    public
                    ViewGroup getLayout() {
                        return contentView.findViewById(R.id.webViewParent);
                    }

                    @Nullable
                    @Override
                    public
                    WebView getWebView() {
                        return contentView.findViewById(R.id.webView);
                    }
                })
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl()//拦截找不到相关页面的Scheme
                .createAgentWeb()//创建AgentWeb
                .ready()
                .go(url);
        // Applied after go(url) has started loading; they turn off wide viewport, overview mode
        // and built-in zoom.
        agentWeb.getAgentWebSettings()
                .getWebSettings()
                .setUseWideViewPort(false);
        agentWeb.getAgentWebSettings()
                .getWebSettings()
                .setLoadWithOverviewMode(false);
        agentWeb.getAgentWebSettings()
                .getWebSettings()
                .setBuiltInZoomControls(false);
        // Cache-first mode is set only when the extra asked for it; otherwise the web view keeps
        // its default cache mode.
        if (cacheElseNetwork)
            agentWeb.getAgentWebSettings()
                    .getWebSettings()
                    .setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // Without a network only a toast is shown, and the page load above still goes ahead.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            showToast4(getString(R.string.is_ok_network));
        }
    }

    @Override
    public
    void initParams() {
        setContentView(R.layout.web_activity_ex);
    }

    @Override
    public
    void initView() {
        title = getIntent().getStringExtra("title");
        shareVisible = getIntent().getBooleanExtra("shareVisible", false);
        shareUrl = getIntent().getStringExtra("shareUrl");
        cacheElseNetwork = getIntent().getBooleanExtra("loadCacheElseNetwork", false);

        // An empty or missing title extra falls back to a fixed default text.
        if (TextUtils.isEmpty(title)) {
            title = "详情";
        }

        container = findViewById(R.id.container);

        //初始化标签栏及事件
        (titleBar = new TitleBar(this))
                .setLeftImage(R.mipmap.back)
                .setTitle(title)
                .setRightImage(R.mipmap.ic_url_share)
                .setRightVisible(shareVisible)
                .setOnLeftClickListener(new TitleBar.TitleBarClickListener() {
                    @Override
                    public
                    void onClick(View v) {
                        // Back first walks the web history; the activity handles back itself only
                        // when agentWeb cannot go back or was never created.
                        if (agentWeb != null) {
                            if (!agentWeb.back()) {
                                onBackPressed();
                            }
                        } else {
                            onBackPressed();
                        }
                    }
                })
                .setOnRightClickListener(new TitleBar.OnRightClickListener() {
                    @Override
                    public
                    void onClick(View v) {
                        // On this channel sharing is replaced by a toast.
                        if (AppConfig.isCcsn360Channel()) {
                            showToast4("开发中，暂不支持分享");
                            return;
                        }
                        // Shares the shareUrl extra when it is present, otherwise the last page
                        // URL, with the app logo as the image; the same content goes to both
                        // WeChat targets.
                        final ShareContent shareContent = ShareContent.ofImage(
                                !StringUtils2.isEmpty(shareUrl) ? shareUrl : currentUrl,
                                title,
                                BitmapUtils.getBitmap(AppConfig.getAppLogo()));

                        new ShareHelper.ShareBuilder(getAppCompatActivity())
                                .setTitle(title)
                                .setSite(AppConfig.AppName)
                                .addPlatform(Platform.WeChat, shareContent)
                                .addPlatform(Platform.WeChatMoments, shareContent)
                                .build()
                                .share2();
                    }
                })
                .apply();

        //该渠道直接隐藏分享按钮
        if (AppConfig.isDeliyunK800Channel()) {
            // This channel always hides the share button, overriding the shareVisible value set
            // above.
            titleBar.setRightVisible(false);
        } else {
            titleBar.setRightVisible(shareVisible);
        }
    }

    @Override
    public
    void onDestroy() {
        super.onDestroy();

        // Clears the web cache before ending the web view's lifecycle; this is skipped when
        // initEvent returned early for a mini-program link.
        if (agentWeb != null) {
            agentWeb.clearWebCache();
            agentWeb.getWebLifeCycle()
                    .onDestroy();
        }
    }

    @Override
    public
    boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events go to agentWeb first and may be consumed there; only unconsumed events reach
        // the default activity handling.
        if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public
    void onPause() {
        // Pauses the web view before the activity's own pause; onResume likewise resumes it before
        // calling super.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle()
                    .onPause();
        }
        super.onPause();
    }

    @Override
    public
    void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle()
                    .onResume();
        }
        super.onResume();
    }

    /**
     * Bound to the close view by the generated view binding; it closes the page at once, unlike
     * the title bar back, which walks web history first.
     */
    @OnClick(R.id.close)
    public
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
        }
    }

    /**
     * Returns true only when url starts with the fixed mini-program prefix and the text after it
     * parses as a JSON object with a non-empty appid; it then shows a confirm dialog and the
     * caller skips the web view. Other URLs, an empty or unparsable payload, or a missing appid
     * return false so the page loads normally, and any exception is caught and also gives false.
     * For example, the prefix followed by {"appid":"a1","name":"Shop"} shows a dialog naming Shop
     * that opens a1 with an empty path.
     */
    public final
    boolean handleMiniProgramLink() {
        try {
            if (!StringUtils2.isEmpty(url)
                    && url.startsWith("https://wexin_miniprogram.com?query=")) {
                String content = url.substring("https://wexin_miniprogram.com?query=".length())
                        .trim();
                if (StringUtils2.isEmpty(content)) {
                    return false;
                }
                JSONObject extObj = JSON.parseObject(content);
                if (extObj == null) {
                    return false;
                }
                final String miniProName = extObj.getString("name");
                final String appId       = extObj.getString("appid");
                final String path        = extObj.getString("path");

                if (StringUtils2.isEmpty(appId)) {
                    return false;
                }

                // The dialog only asks; both buttons return false, which lets the dialog close,
                // and its dismiss callback then finishes this activity either way.
                DialogFactory.showConfirmDialog(this,
                        "跳转提醒",
                        String.format("%s即将跳转第三方服务，本服务由【%s】提供，相关服务和责任由该第三方承担，如有疑问请咨询该公司客服。",
                                AppConfig.AppName,
                                miniProName),
                        "跳转",
                        "关闭")
                        .setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public
                            boolean onClick(MessageDialog popupView, View v) {
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = appId; // 填小程序原始id
                                // A missing path is sent as an empty string.
                                req.path = !StringUtils2.isEmpty(path) ? path : "";
                                req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                                WXAPIFactory.createWXAPI(WebViewExActivity.this.getContext(), "YOUR_WECHAT_APP_ID")
                                        .sendReq(req);
                                return false;
                            }
                        })
                        .setCancelButton(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public
                            boolean onClick(MessageDialog popupView, View v) {
                                return false;
                            }
                        })
                        .setDialogLifecycleCallback(new DialogLifecycleCallback<MessageDialog>() {
                            @Override
                            public
                            void onDismiss(MessageDialog baseShareDialog) {
                                super.onDismiss(baseShareDialog);
                                // Finishing on dismiss means no page is ever shown for a
                                // mini-program link, whichever button was pressed.
                                finish();
                            }
                        });
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
