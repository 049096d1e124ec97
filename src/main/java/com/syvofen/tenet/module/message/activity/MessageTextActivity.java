/*
 * Shows a message body, given as an HTML string, in an embedded web view under a title bar whose
 * title comes from the route extras. initView2 builds the title bar and then the web view. The
 * pause, resume, key and destroy callbacks forward to the web component built there.
 */
package com.syvofen.tenet.module.message.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity2;
import com.syvofen.tenet.databinding.WebActivityExBinding;
import com.meltevel.web.AgentWeb;
import com.meltevel.web.DefaultWebClient;
import com.meltevel.web.IWebLayout;

import app.util.NetworkUtils;
import app.main.core.widget.TitleBar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

@Route(path = "/Message/TextDetail")
public class MessageTextActivity extends BaseActivity2<WebActivityExBinding> {
    @Autowired(name = "title")
    public String title;
    @Autowired(name = "text")
    public String text;

    public AgentWeb agentWeb;
    public TitleBar titleBar;

    @Override
    public void initView2(Bundle savedInstanceState) {
        (titleBar = new TitleBar(this))
                .setLeftIcon(R.mipmap.back).setTitle(title)
                .setLeftClickListener(new TitleBar.TitleBarClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Back first tries to step back in the page history; the activity handles
                        // back only when the web component reports no step taken or was never
                        // built.
                        if (agentWeb != null) {
                            if (!agentWeb.back()) {
                                onBackPressed();
                            }
                        } else {
                            onBackPressed();
                        }
                    }
                })
                .build();

        initWebView();
    }

    public final void initWebView() {
        // The view is inflated without a parent so its web view and container can be handed to the
        // web component through the IWebLayout below.
        View contentView = getLayoutInflater().inflate(R.layout.web_view_content, null);

        agentWeb= AgentWeb
                .with(this)
                .setAgentWebParent(binding.container, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ContextCompat.getColor(getAppCompatActivity(), R.color.colorPrimary), 1)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1) //参数1是错误显示的布局，参数2点击刷新控件ID -1表示点击整个布局都刷新
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)//严格模式
                .setWebLayout(new IWebLayout<WebView, ViewGroup>() {
                    @NonNull
                    @Override
                    public ViewGroup getLayout() {
                        return contentView.findViewById(R.id.webViewParent);
                    }

                    @Nullable
                    @Override
                    public WebView getWebView() {
                        return contentView.findViewById(R.id.webView);
                    }
                })
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .get();

        try {
            // loadData expects percent-encoded text, but URLEncoder writes spaces as '+', which
            // would show up literally. Replacing them with "%20" turns "a b" into "a%20b", which
            // renders as a space. If encoding fails, the error is only printed and no content is
            // loaded.
            agentWeb.getUrlLoader().loadData(URLEncoder.encode(text, "utf-8").replace("+", "%20"), "text/html", "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //关闭宽视口与概览模式
        agentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(false);
        agentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(false);
        //禁用缩放控件
        agentWeb.getAgentWebSettings().getWebSettings().setBuiltInZoomControls(false);

        // Only a warning toast is shown; the page is still built, and the text was already loaded
        // above.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            showToast2(getString(R.string.is_ok_network));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web cache is cleared before the web component's lifecycle is ended.
        agentWeb.clearWebCache();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The web component gets the key first, so it can use back presses to move through its own
        // history; otherwise the activity's default handling runs.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // Pause and resume go to the web component before the activity's own handling; agentWeb is
        // set in initView2, so these callbacks assume it has already run.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }
}
