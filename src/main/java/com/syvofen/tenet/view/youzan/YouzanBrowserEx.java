/*
 * A WebView that keeps Youzan page events by name and calls each state event when a page finishes
 * loading. It also puts a sign-in token into the current page's cookies before reloading.
 * subscribe both records the event and installs the page client that reads the recorded events, so
 * no event is called before subscribe has run at least once.
 */
package com.syvofen.tenet.view.youzan;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsStateEvent;
import com.youzan.androidsdk.event.Event;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Web view that shows the Youzan shop pages.
 */
public class YouzanBrowserEx extends WebView {

    public YouzanBrowserEx(Context context) {
        super(context);
    }

    public YouzanBrowserEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Page events by the name each one subscribes to; a later event with the same name replaces
     * the earlier one.
     */
    private final Map<String, Event> events = new LinkedHashMap<>();

    public void subscribe(Event event) {
        // The key is whatever the event's subscribe() returns.
        events.put(event.subscribe(), event);
        // A finished page load is the shop's "web ready" state change.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                for (Event e : events.values()) {
                    // Only AbsStateEvent entries are called here, in the order their names were
                    // first recorded; other events are kept but not called by this client.
                    if (e instanceof AbsStateEvent) {
                        ((AbsStateEvent) e).call(getContext());
                    }
                }
            }
        });
    }

    /**
     * Hands the shop sign-in to the pages through the token's cookie, then reloads the page.
     */
    public void sync(YouzanToken token) {
        // Without a token or a cookie key there is nothing to set.
        if (token == null || token.getCookieKey() == null) {
            return;
        }
        String url = getUrl();
        // With no page loaded yet, getUrl is null and the token is not applied; nothing here tries
        // again later.
        if (url != null) {
            // Written as one key=value pair for the current url; reload then requests the page
            // again so it loads with the cookie.
            CookieManager.getInstance().setCookie(url, token.getCookieKey() + "=" + token.getCookieValue());
            reload();
        }
    }

    public boolean pageCanGoBack() {
        return canGoBack();
    }

    public void pageGoBack() {
        goBack();
    }
}
