/*
 * Hosts a payment web page in a WebView, opening it either as fee payment for a house passed in
 * the launch intent or as the default payment flow. initView reads the optional house extra and
 * sets the title, initEvent asks a payment helper for a URL, and the PaymentCallback methods
 * either load that URL or show the error. The custom WebViewClient keeps every navigation in-app,
 * hands WeChat and platformapi startApp links to external apps, and adds a Referer header to all
 * other loads. ProgressChromeClient drives the progress bar while pages load.
 */
package com.syvofen.tenet.module.payfg;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.house.HouseBean;

import app.payment.parking.PaymentCallback;
import app.payment.parking.ParkingPaymentHelper;
import app.util.TimeTextUtil;
import app.util.Logger;
import app.widget.TitleBar2;

import java.util.HashMap;
import java.util.Map;

/**
 * 代客缴费 页面
 */
@Route(path = "/PropertyFee/PayFGH5")
public class PayFGH5Activity extends BaseActivity implements PaymentCallback {

    public TitleBar2 titleBar;
    /**
     * Read from the "houseBean" extra in initView; it stays null when the extra is absent, which
     * makes initEvent request a plain pay URL instead of navigating with the house.
     */
    public HouseBean houseBean;
    @BindView(R.id.my_web_view)
    public WebView mWebView;
    @BindView(R.id.pb_progress_bar)
    public ProgressBar progressBar;

    /**
     * Static bridge that the anonymous WebViewClient's catch blocks call to show the
     * WeChat-not-installed toast.
     */
    public static void onWechatNotInstalled(PayFGH5Activity payFGH5Activity) {
        payFGH5Activity.showWechatNotInstalledTip();
    }

    public ParkingPaymentHelper payPresenter;

    /**
     * The returned URL is passed to configureWebView before loading, so JS, DOM storage and both
     * clients are in place for the first page, and it is kept as the Referer base for later
     * navigations.
     */
    @Override
    public void onSuccess(String data) {
        configureWebView(data);
        mWebView.loadUrl(data);
    }

    /**
     * houseBean must already be set from the intent by initView; null selects requestPayUrl,
     * otherwise navigateToPay, and the outcome comes back through onSuccess or onFailure.
     */
    @Override
    public void initEvent() {
        payPresenter = new ParkingPaymentHelper(this, this);
        if (houseBean == null) {
            payPresenter.requestPayUrl();
        } else {
            payPresenter.navigateToPay(houseBean);
        }
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_property_fee);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar2(this);
        titleBar.setLeftIcon(R.mipmap.back).setTitle("代客缴费")
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The title-bar back button behaves like the hardware back key: it walks
                        // WebView history first and closes the activity only when there is nothing
                        // to go back to.
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();
                        } else {
                            finish();
                        }
                    }
                }).apply();
        // With a house extra the title becomes "住所充值", replacing the "代客缴费" set just above;
        // without it the default title is applied again.
        if (getIntent() != null && getIntent().hasExtra("houseBean")) {
            houseBean = (HouseBean) getIntent().getSerializableExtra("houseBean");
            titleBar.setTitle("住所充值").apply();
        } else {
            titleBar.setTitle("代客缴费").apply();
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        showToast4(errorMessage);
    }

    /**
     * 处理安卓返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back press with WebView history is consumed; other keys, and back on the first
        // page, go to the default handling, which finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public final void showWechatNotInstalledTip() {
        showToast4("未安装微信客户端，请先安装微信客户端");
    }

    public final void configureWebView(final String pageUrl) {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//启用JS
        webSettings.setDefaultTextEncodingName("UTF-8");//设置编码
        webSettings.setDomStorageEnabled(true);//启用DOM存储
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.setWebChromeClient(new ProgressChromeClient());
        // pageUrl is captured by this client, so every overridden load reuses the Referer derived
        // from the first URL, not from the current page.
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Resets the bar at the start of each page; ProgressChromeClient then raises it
                // and hides it at 100.
                progressBar.setProgress(0);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                try {
                    // Every SSL error cancels the load, so the page stops instead of continuing.
                    handler.cancel();
                } catch (Exception e) {
                    Logger.log("" + e);
                    onWechatNotInstalled(PayFGH5Activity.this);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // WeChat pay links go to whatever app handles the weixin scheme; if none does,
                    // startActivity throws and the catch below shows the WeChat tip.
                    if (url.startsWith("weixin://wap/pay?")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else if (url.contains("platformapi/startApp")) {
                        launchExternalApp(PayFGH5Activity.this, url);
                    }
                    else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && url.contains("platformapi") && url.contains("startApp")) {
                        launchExternalApp(PayFGH5Activity.this, url);
                    } else {
                        // All other URLs are loaded by hand so the extra Referer header, built by
                        // TimeTextUtil.firstThreeSegments from the first page URL, goes with each
                        // request.
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("Referer", TimeTextUtil.firstThreeSegments(pageUrl));
                        view.loadUrl(url, extraHeaders);
                    }
                } catch (Exception e) {
                    Logger.log("" + e);
                    onWechatNotInstalled(PayFGH5Activity.this);
                }
                // Returning true on every path means the WebView never loads a URL by itself; each
                // one is either sent out as an intent or reloaded above with headers.
                return true;
            }
        };
        mWebView.setWebViewClient(webViewClient);
    }

    public static void launchExternalApp(PayFGH5Activity payFGH5Activity, final String url) {
        payFGH5Activity.startIntentUri(url);
    }

    /**
     * Parses an intent: URI, adds CATEGORY_BROWSABLE and clears the component and selector, so the
     * intent can reach only activities that resolve it as browsable; parse errors or a missing
     * target are printed and ignored.
     */
    public final void startIntentUri(String str) {
        try {
            Intent intent = Intent.parseUri(str, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the bar again whenever a load is below 100, including after an earlier page hid it,
     * and hides it at 100.
     */
    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                if (progressBar.getVisibility() == View.GONE)
                    progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
            }
            super.onProgressChanged(view, newProgress);
        }
    }

}
