/*
 * Shows the payment page for a repair work order in a WebView. initEvent takes the page address
 * from the WEB_URL extra, adds the logged-in user's ruid, sets up the WebView and loads it; if no
 * user is logged in, nothing is loaded. ProgressChromeClient drives the progress bar. The
 * WebViewClient hands wechat pay links and platformapi startApp links to external apps through
 * intents and reloads every other link in the same WebView with a Referer header derived from the
 * starting address.
 */
package com.syvofen.tenet.module.worklist;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.db.bean.User;

import app.util.Logger;
import app.util.TimeTextUtil;
import app.widget.TitleBar2;

import java.util.HashMap;
import java.util.Map;

/**
 * 报修工单缴费
 */
@Route(path = "/WorkOrder/Charging")
public class JobChargingActivity extends BaseActivity {

    @BindView(R.id.my_web_view)
    public WebView mWebView;

    @BindView(R.id.pb_progress_bar)
    public ProgressBar progressBar;

    public TitleBar2 titleBar;

    @Override
    public void initParams() {
        setContentView(R.layout.activity_property_fee);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar2(this);
        titleBar.setLeftImage(R.mipmap.back)
                .setTitle("工单支付详情")
                .setLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
    }

    @Override
    public void initEvent() {
        User user = App.getInstance().getLoginUser();
        if (user == null) {
            return;
        }
//        ruid     业主RUID
        String ruid = user.getRuid();
        // The ruid is appended with "&", so the WEB_URL extra is expected to already carry a query
        // part.
        String webUrl = getIntent().getStringExtra("WEB_URL") + "&ruid=" + ruid;
        String logText = "---> bill detail url:" + webUrl;
        // Configures the WebView before the first load so that JavaScript, DOM storage and both
        // clients apply to the first page. The same webUrl is captured for the Referer header.
        setupWebView(webUrl);
        mWebView.loadUrl(webUrl);
    }

    /**
     * Shows the bar while a page is below 100 and hides it at 100. A later page reporting less
     * than 100 makes it visible again.
     */
    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * 提示微信客户端未安装
     */
    public final void showWechatNotInstalledToast() {
        showToast4("未安装微信客户端，请先安装微信客户端");
    }

    /**
     * 初始化webView设置
     */
    public final void setupWebView(String webUrl) {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);//设置js功能
        //设置字符集
        settings.setDefaultTextEncodingName("UTF-8");
        // 启用DOM存储
        settings.setDomStorageEnabled(true);
        //设置window.open()可用
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.setWebChromeClient(new ProgressChromeClient());
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Resets the bar at each page start so it does not keep the previous page's 100.
                progressBar.setProgress(0);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                try {
                    // Any SSL error cancels the load instead of proceeding.
                    handler.cancel();
                } catch (Exception e) {
                    Logger.error("" + e);
                    showWechatNotInstalledToast();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                try {
                    // A wechat pay link is sent out through ACTION_VIEW. If no app handles it,
                    // startActivity throws ActivityNotFoundException, which the catch below turns
                    // into the not-installed toast.
                    if (url.startsWith("weixin://wap/pay?")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else if (url.contains("platformapi/startApp")) {
                        startExternalUri(url);
                    } else if (Build.VERSION.SDK_INT > 23 && url.contains("platformapi") && url.contains("startApp")) {
                        startExternalUri(url);
                    } else {
                        Map<String, String> map = new HashMap<>();
                        // Uses the Referer value that TimeTextUtil.firstThreeSegments builds from
                        // the starting URL, not from the link being followed.
                        map.put("Referer", TimeTextUtil.firstThreeSegments(webUrl));
                        webView.loadUrl(url, map);
                    }
                } catch (Exception e) {
                    Logger.error("" + e);
                    showWechatNotInstalledToast();
                }
                // Returning true on every path means the WebView never loads a URL by itself; each
                // URL is either handed to another app or reloaded explicitly through loadUrl.
                return true;
            }
        };
        mWebView.setWebViewClient(webViewClient);
    }

    /**
     * 启动外部应用
     */
    public final void startExternalUri(String url) {
        try {
            // URI_INTENT_SCHEME parses an intent: URI into an Intent. Adding BROWSABLE and
            // clearing the component and selector leaves it to resolve only among activities that
            // accept browsable links. A parse or launch failure is only printed.
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
