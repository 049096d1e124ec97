/*
 * Each progress report the WebView sends moves the bar AgentWeb assigned, while everything else
 * stays with the platform client.
 */
package com.meltevel.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A plain android WebChromeClient that also drives AgentWeb's progress indicator.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
    /** Set by AgentWeb when it uses this client; null for no indicator. */
    ProgressBar indicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (indicator != null) {
            indicator.setProgress(newProgress);
            // The bar hides at 100 and reappears on any lower value, such as 10 when the next page
            // starts.
            indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }
}
