/*
 * getWebView picks which WebView AgentWeb drives; getLayout may be null, in which case the WebView
 * itself is placed.
 */
package com.meltevel.web;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Hands AgentWeb a layout made by the caller and the WebView inside it.
 */
public interface IWebLayout<T extends WebView, V extends ViewGroup> {

    V getLayout();

    T getWebView();
}
