/*
 * Parking-fee payment screen. On each onResume it builds a ValbeTiaPayPresenter and asks it to
 * pay, and the presenter answers through openPayUrl or onFailure. openPayUrl installs the WebView
 * clients and then loads the payment page. Inside the page, WeChat pay links and links containing
 * platformapi/startApp are handed to external apps, and every other link is reloaded in the
 * WebView with a Referer header built from the pay URL. If starting a WeChat pay link fails, a
 * toast asks the user to install WeChat; failures in the other hand-off are only printed.
 */
package com.syvofen.tenet.module.pay.park.activity;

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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;

import app.valbetia.contract.ValbeTiaPayActions;
import app.valbetia.contract.ValbeTiaPayView;
import app.valbetia.presenter.ValbeTiaPayPresenter;
import app.util.Logger;
import app.util.TimeTextUtil;
import app.widget.TitleBar2;

import java.util.HashMap;
import java.util.Map;

/**
 * 停车缴费
 */

@Route(path = "/Park/Fee")
public class ValbeTiaActivity extends BaseActivity implements ValbeTiaPayView {

    /**
     * Filled from intent extras by the generated ARouter injector; the four String ids are passed
     * unchanged to the presenter's pay call.
     */
    @Autowired(name = "plateNum")
    public String plateNum;
    @Autowired(name = "type")
    public int type;
    @Autowired(name = "cardTypeId")
    public String cardTypeId;
    @Autowired(name = "cardPoolId")
    public String cardPoolId;
    @Autowired(name = "punitId")
    public String punitId;

    @BindView(R.id.my_web_view)
    public WebView mWebView;
    @BindView(R.id.pb_progress_bar)
    public ProgressBar progressBar;

    /**
     * Replaced by a new presenter on every onResume.
     */
    public ValbeTiaPayActions presenter;
    public TitleBar2 titleBar;

    @Override
    public void initParams() {
        setContentView(R.layout.activity_pay_park);
    }

    @Override
    public void initView() {
        // Both branches build the same bar and differ only in the title resource, home_pay2 or
        // home_pay; the right icon opens /Park/FeeList.
        titleBar = new TitleBar2(this);

        if (cardTypeId != null && cardTypeId.equals("2") && cardTypeId.equals("7")) {
            titleBar.setLeftIcon(R.mipmap.back)
                    .setTitle(R.string.home_pay2)
                    .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .setRightIcon(R.mipmap.pay_record).setOnRightClickListener(new TitleBar2.OnRightClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance()
                                    .build("/Park/FeeList")
                                    .navigation(getActivityInstance());
                        }
                    })
                    .build();
        } else {
            titleBar.setLeftIcon(R.mipmap.back)
                    .setTitle(R.string.home_pay)
                    .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .setRightIcon(R.mipmap.pay_record).setOnRightClickListener(new TitleBar2.OnRightClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance()
                                    .build("/Park/FeeList")
                                    .navigation(getActivityInstance());
                        }
                    })
                    .build();
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void openPayUrl(String url) {

        // The clients must be installed before loadUrl, or the page's first navigations would go
        // unintercepted and progress would not be shown; setupWebView also captures url for the
        // Referer header.
        setupWebView(url);
        mWebView.loadUrl(url);
    }

    @Override
    public void onFailure(String msg) {
        showToast4(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 设置使能访问Js
        WebSettings webSettings = mWebView.getSettings();
        // Applied before pay is requested, so the page that openPayUrl later loads can run its
        // scripts; setupWebView enables JavaScript again.
        webSettings.setJavaScriptEnabled(true);
        // 启用DOM存储
        webSettings.setDomStorageEnabled(true);
        // A new presenter and a new pay request are made on every resume, so coming back from the
        // payment app or the record list starts another pay call.
        this.presenter = new ValbeTiaPayPresenter(this, this);
        this.presenter.pay(plateNum, cardTypeId, cardPoolId, punitId);
    }

    /**
     * 未安装微信提示
     */
    public final void showWechatNotInstalled() {
        showToast4("未安装微信客户端，请先安装微信客户端");
    }

    /**
     * 初始化WebView
     */
    public final void setupWebView(final String url) {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Lets page scripts call window.open without a user gesture.
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.setWebChromeClient(new ProgressWebChromeClient());
        WebViewClient webViewClient = new WebViewClient() {

            //页面开始加载时重置进度条
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Reset so a new page starts at zero rather than at the previous page's progress.
                progressBar.setProgress(0);
            }

            //证书错误时取消加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                try {
                    // cancel() stops the load instead of proceeding past the certificate error.
                    handler.cancel();
                } catch (Exception e) {
                    notifyWechatMissing(ValbeTiaActivity.this);
                }

            }

            //拦截支付跳转链接，其余链接带Referer继续加载
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String weChatUrl) {

                try {
                    if (weChatUrl.startsWith("weixin://wap/pay?")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(weChatUrl));
                        startActivity(intent);
                        return true;
                    }

                    // Example: a link containing platformapi?x=startApp fails this test but passes
                    // the next one on API 24 and above, so it opens as an external app link; on
                    // API 23 or lower it falls through to the WebView.
                    if (weChatUrl.contains("platformapi/startApp")) {
                        openAppLink(ValbeTiaActivity.this, weChatUrl);
                    } else if ((Build.VERSION.SDK_INT > 23) && (weChatUrl.contains("platformapi") && weChatUrl.contains("startApp"))) {
                        openAppLink(ValbeTiaActivity.this, weChatUrl);
                    } else {

                        Map<String, String> header = new HashMap<>();
                        // Uses url, the pay URL given to setupWebView, not the clicked link, so
                        // every in-page load carries the same Referer.
                        String withoutQueryParameters = TimeTextUtil.firstThreeSegments(url);
                        header.put("Referer", withoutQueryParameters);

                        webView.loadUrl(weChatUrl, header);
                    }

                } catch (Exception e) {
                    Logger.log("" + e);
                    notifyWechatMissing(ValbeTiaActivity.this);
                }


                // Always true, so the WebView never loads a link itself; the else branch above
                // reloads it explicitly with the header.
                return true;
            }
        };
        mWebView.setWebViewClient(webViewClient);
    }

    public static void notifyWechatMissing(ValbeTiaActivity feeActivity) {
        feeActivity.showWechatNotInstalled();
    }

    /**
     * 通过URI唤起外部应用
     */
    public static void openAppLink(ValbeTiaActivity feeActivity, String weChatUrl) {
        feeActivity.startIntentUri(weChatUrl);
    }

    public final void startIntentUri(String url) {
        try {
            // URI_INTENT_SCHEME parses intent: URIs together with their extras. Adding
            // CATEGORY_BROWSABLE and clearing the component make the intent resolve through
            // browsable intent filters only, never to a named component. Parse errors and a
            // missing handler are only printed, with no toast.
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only ever shows the bar: it becomes visible at any progress below 100 while it is GONE, and
     * nothing here hides it at 100.
     */
    public class ProgressWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
            if (newProgress != 100) {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
