/*
 * Builds URLs carrying login-specific query parameters and opens URLs through ARouter routes. The
 * open overloads fill in defaults (null title, no share button, null share URL, no cache-first
 * loading) and all reach the five-argument open. That method sends URLs containing a fixed host
 * string to the shop route and all others to the web page route. setToRead hands read-state
 * updates to a new SetToReadUpdater, and the methods at the end are alternate names that forward
 * to these.
 */
package app.route;

import com.syvofen.tenet.App;
import com.syvofen.tenet.db.bean.User;
import com.syvofen.tenet.em.common.SetToReadEm;

import app.door.readstate.SetToReadUpdater;
import app.util2.StringUtils2;

public class WebRouter {

    /**
     * Returns "" for an empty url and returns the url unchanged when nobody is logged in.
     * Otherwise it appends "&key=value" without encoding, so addParam("p?x=1", "ruid", "42")
     * yields "p?x=1&ruid=42".
     */
    public static String addParam(String url, String key, String value) {
        if (StringUtils2.isEmpty(url)) {
            return "";
        }

        User user = App.getInstance().getLoginUser();
        if (user == null) {
            return url;
        }
        return url + "&" + key + "=" + value;
    }

    /**
     * Checks the login user itself so that getRuid is never called on null; addParam then repeats
     * the same login check.
     */
    public static String addRuid(String url) {
        User user = App.getInstance().getLoginUser();
        if (user == null) {
            return url;
        }
        return addParam(url, "ruid", user.getRuid());
    }

    public static void open(String url) {
        open(null, url, false);
    }

    public static void open(String title, String url) {
        open(title, url, false);
    }

    public static void open(String url, boolean shareVisible) {
        open(null, url, shareVisible);
    }

    public static void open(String title, String url, boolean shareVisible) {
        open(title, url, shareVisible, null);
    }

    public static void open(String title, String url, boolean shareVisible, String webUrl) {
        open(title, url, shareVisible, webUrl, false);
    }

    /**
     * An empty url returns without navigating.
     */
    public static void open(String title, String url, boolean shareVisible, String webUrl
            , boolean loadCacheElseNet) {
        if (StringUtils2.isEmpty(url)) {
            return;
        }

        // This is a plain substring test, so the host text matching anywhere in the url, including
        // its query, selects the shop route.
        if (url.contains("youzan.com")) {
            String mainPath = "/Main/Shop";
            // The shop route receives only title and url; shareVisible, webUrl and
            // loadCacheElseNet are not passed on.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build(mainPath)
                    .withString("title", title)
                    .withString("url", url)
                    .navigation();
        } else {
            // The web route receives all five values under fixed extra keys, so the target page
            // must read exactly these names.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/Web/Ex")
                    .withString("title", title)
                    .withString("url", url)
                    .withBoolean("shareVisible", shareVisible)
                    .withString("shareUrl", webUrl)
                    .withBoolean("loadCacheElseNetwork", loadCacheElseNet)
                    .navigation();
        }
    }

    /**
     * This overload supplies a null share URL so callers can set cache-first loading without one.
     */
    public static void open(String title, String url, boolean shareVisible, boolean loadCacheElseNetwork) {
        open(title, url, shareVisible, null, loadCacheElseNetwork);
    }

    /**
     * A new updater is built on every call, so no read-state object is kept between calls.
     */
    public static void setToRead(SetToReadEm type, int param) {
        SetToReadUpdater updater = new SetToReadUpdater();
        updater.setToRead(type, param);
    }

    /*
     * Other names the callers use for the methods above; each hands on to the matching one.
     */
    public static String appendParam(String url, String key, String value) {
        return addParam(url, key, value);
    }

    public static String appendRuid(String url) {
        return addRuid(url);
    }

    public static void markAsRead(SetToReadEm type, int param) {
        setToRead(type, param);
    }

    public static void openUrl(String url) {
        open(url);
    }

    public static void openWebPage(String url) {
        open(url);
    }

    public static void openUrlWithFlag(String url, boolean shareVisible) {
        open(url, shareVisible);
    }

    public static void openWebUrl(String url, boolean shareVisible) {
        open(url, shareVisible);
    }

    public static void openTitledUrl(String title, String url) {
        open(title, url);
    }

    public static void openWithTitle(String title, String url) {
        open(title, url);
    }

    public static void openWeb(String title, String url) {
        open(title, url);
    }

    public static void openShareableUrl(String title, String url, boolean shareVisible) {
        open(title, url, shareVisible);
    }

    public static void openUrlWithShare(String title, String url, boolean shareVisible, String webUrl) {
        open(title, url, shareVisible, webUrl);
    }

    public static void openWebUrl(String title, String url, boolean shareVisible, boolean loadCacheElseNetwork) {
        open(title, url, shareVisible, loadCacheElseNetwork);
    }
}
