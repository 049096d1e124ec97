/*
 * Web, file, about and data urls load in the WebView, while other schemes become an ACTION_VIEW
 * intent started from AgentWeb's activity. Page start clears AgentWeb's error flag, a main frame
 * error sets it, and page finish shows or hides the error page by that flag.
 */
package com.meltevel.web;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * A plain android WebViewClient that also shows AgentWeb's error page and hands links with other
 * schemes to other apps.
 */
public class WebViewClient extends android.webkit.WebViewClient {
    /** Set by AgentWeb when it uses this client. */
    AgentWeb agentWeb;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")
                || url.startsWith("file://") || url.startsWith("about:") || url.startsWith("data:")) {
            return false;
        }
        // Without an AgentWeb there is no activity to launch from, so the WebView loads the url
        // itself.
        if (agentWeb == null) {
            return false;
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        boolean handled = intent.resolveActivity(view.getContext().getPackageManager()) != null;
        if (!handled) {
            // A scheme no app handles is swallowed when unknown urls are intercepted.
            return agentWeb.interceptUnknownUrl;
        }
        // Returning true at the end tells the WebView not to load the url whether or not the user
        // agrees.
        if (agentWeb.openOtherPageWays == DefaultWebClient.OpenOtherPageWays.ASK) {
            new AlertDialog.Builder(agentWeb.activity)
                    .setMessage("是否允许页面打开其他应用？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("打开", (dialog, which) -> agentWeb.activity.startActivity(intent))
                    .show();
        } else {
            agentWeb.activity.startActivity(intent);
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Newer WebViews call this form; it defers to the string form so both paths behave the
        // same.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (agentWeb != null) {
            agentWeb.mainFrameError = false;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (agentWeb != null) {
            // Hides the error page after a later successful load, because the flag was cleared at
            // page start.
            agentWeb.showErrorView(agentWeb.mainFrameError);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Errors for images or other subresources leave the page shown.
        if (agentWeb != null && request.isForMainFrame()) {
            agentWeb.mainFrameError = true;
            agentWeb.showErrorView(true);
        }
    }
}
