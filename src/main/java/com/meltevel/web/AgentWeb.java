/*
 * Builds a view tree around one WebView when constructed: a FrameLayout root holding the web
 * content, then an optional progress bar, then an optional error page, each later child drawn over
 * the earlier ones. That root is attached to the builder's parent. The builder only collects
 * options; createAgentWeb does the work, wires the chrome client to the bar and the view client
 * back to this object, and returns a PreAgentWeb whose go loads the first url. mainFrameError is
 * the state the view client keeps between page start, errors and page finish.
 */
package com.meltevel.web;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Puts a WebView (a new one, or the one of the caller's layout) into a parent view, with a thin
 * progress bar and an error page, and gives the settings, lifecycle, url loading and back
 * navigation of that WebView.
 */
public class AgentWeb {

    /** How strictly pages are checked; kept as given. */
    public enum SecurityType {
        STRICT_CHECK
    }

    final Activity activity;
    final WebView webView;
    final FrameLayout root;
    final ProgressBar indicator;
    View errorView;
    final DefaultWebClient.OpenOtherPageWays openOtherPageWays;
    /**
     * Read by WebViewClient when a link's scheme has no app to handle it.
     */
    final boolean interceptUnknownUrl;
    /**
     * Cleared when a page starts, set on a main frame error, and read when the page finishes to
     * decide whether the error page shows.
     */
    boolean mainFrameError;

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    AgentWeb(AgentBuilder b) {
        activity = b.activity;
        openOtherPageWays = b.openOtherPageWays;
        interceptUnknownUrl = b.interceptUnknownUrl;
        root = new FrameLayout(activity);
        View content;
        // A layout whose WebView is null is ignored and a new WebView is made instead.
        if (b.webLayout != null && b.webLayout.getWebView() != null) {
            webView = b.webLayout.getWebView();
            content = b.webLayout.getLayout() != null ? b.webLayout.getLayout() : webView;
            // The caller's layout may have been inflated into a throwaway parent.
            View top = content;
            // Climbs to the topmost View ancestor so the whole caller tree, not just the inner
            // layout, is added under root.
            while (top.getParent() instanceof View) {
                top = (View) top.getParent();
            }
            content = top;
        } else {
            webView = new WebView(activity);
            content = webView;
        }
        // -1 is MATCH_PARENT for both width and height.
        root.addView(content, new FrameLayout.LayoutParams(-1, -1));

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        // indicatorColor is only non-null after useDefaultIndicator, so without that call there is
        // no progress bar at all.
        if (b.indicatorColor != null) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            if (indicator.getProgressDrawable() != null) {
                indicator.getProgressDrawable().setColorFilter(b.indicatorColor, PorterDuff.Mode.SRC_IN);
            }
            // Converts dp to px and rounds: 2 dp at density 2.75 gives 5.5 + 0.5, truncated to 6
            // px; a height that rounds to 0 is raised to 1 px.
            int height = (int) (b.indicatorHeightDp * activity.getResources().getDisplayMetrics().density + 0.5f);
            root.addView(indicator, new FrameLayout.LayoutParams(-1, Math.max(height, 1)));
        } else {
            indicator = null;
        }

        if (b.errorLayout != 0) {
            errorView = LayoutInflater.from(activity).inflate(b.errorLayout, root, false);
            // A click id not found in the error layout gives null, and then no view reloads on
            // click.
            View clickView = b.errorClickId == -1 ? errorView : errorView.findViewById(b.errorClickId);
            if (clickView != null) {
                clickView.setOnClickListener(v -> {
                    // The error page is hidden first so the reload shows the WebView again; a
                    // repeated failure shows it again through the view client.
                    showErrorView(false);
                    webView.reload();
                });
            }
            errorView.setVisibility(View.GONE);
            // Added last so it covers the web content and the progress bar.
            root.addView(errorView, new FrameLayout.LayoutParams(-1, -1));
        }

        // A caller's client gets the same wiring as the default, since both are of this package's
        // client types.
        WebChromeClient chromeClient = b.webChromeClient != null ? b.webChromeClient : new WebChromeClient();
        chromeClient.indicator = indicator;
        webView.setWebChromeClient(chromeClient);
        WebViewClient viewClient = b.webViewClient != null ? b.webViewClient : new WebViewClient();
        viewClient.agentWeb = this;
        webView.setWebViewClient(viewClient);

        // setAgentWebParent must be called before createAgentWeb; with no parent this line throws
        // a NullPointerException.
        b.parent.addView(root, b.layoutParams);
    }

    final void showErrorView(boolean show) {
        if (errorView != null) {
            errorView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * These three each wrap the same WebView in a new small object and keep no state of their own.
     */
    public AgentWebSettings getAgentWebSettings() {
        return new AgentWebSettings(webView);
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle(webView);
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader(webView);
    }

    public void clearWebCache() {
        // true also removes the disk cache files, not just memory.
        webView.clearCache(true);
    }

    /**
     * Goes one page back; false when there is no page to go back to.
     */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        // True only for the back key when there was history; the caller can return it from
        // onKeyDown so other keys and an empty history fall through.
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    /** Builder: the parent first, then the indicator, then the rest. */
    public static class AgentBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        Integer indicatorColor;
        int indicatorHeightDp;
        WebChromeClient webChromeClient;
        WebViewClient webViewClient;
        int errorLayout;
        int errorClickId = -1;
        SecurityType securityType;
        IWebLayout<? extends WebView, ? extends ViewGroup> webLayout;
        DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        boolean interceptUnknownUrl;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            this.indicatorColor = color;
            this.indicatorHeightDp = heightDp;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        /**
         * The layout shown when the main page fails to load; a click on clickId (-1: anywhere)
         * reloads.
         */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickId) {
            this.errorLayout = layoutRes;
            this.errorClickId = clickId;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType type) {
            this.securityType = type;
            return this;
        }

        public AgentBuilder setWebLayout(IWebLayout<? extends WebView, ? extends ViewGroup> webLayout) {
            this.webLayout = webLayout;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            this.openOtherPageWays = ways;
            return this;
        }

        /** Links with schemes no app handles are dropped instead of loaded. */
        public AgentBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        /**
         * Builds the whole view tree and attaches it to the parent now, before any url is loaded.
         */
        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    /** A built AgentWeb before its first page. */
    public static class PreAgentWeb {
        final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            // A null url loads nothing but still returns the built AgentWeb.
            if (url != null) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }

        public AgentWeb get() {
            return agentWeb;
        }
    }

    public static class AgentWebSettings {
        final WebView webView;

        AgentWebSettings(WebView webView) {
            this.webView = webView;
        }

        public WebSettings getWebSettings() {
            return webView.getSettings();
        }
    }

    /** Pause, resume and destroy of the WebView with its activity. */
    public static class WebLifeCycle {
        final WebView webView;

        WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        public void onPause() {
            // pauseTimers is process wide, so it pauses timers of every WebView, not just this
            // one; onResume undoes both steps.
            webView.onPause();
            webView.pauseTimers();
        }

        public void onResume() {
            webView.onResume();
            webView.resumeTimers();
        }

        public void onDestroy() {
            webView.stopLoading();
            // Stops loading and detaches the WebView from its parent before destroy, so it leaves
            // the view tree first.
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
    }

    public static class UrlLoader {
        final WebView webView;

        UrlLoader(WebView webView) {
            this.webView = webView;
        }

        public void loadData(String data, String mimeType, String encoding) {
            webView.loadData(data, mimeType, encoding);
        }
    }
}
