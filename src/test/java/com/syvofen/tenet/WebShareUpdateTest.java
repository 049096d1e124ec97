package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syvofen.tenet.module.main.activity.MainActivity;
import com.syvofen.tenet.module.main.activity.ShopActivity;
import com.syvofen.tenet.module.web.activity.WebViewExActivity;
import com.syvofen.tenet.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Web pages, sharing, the app update and the shop, each from the program's start. */
@RunWith(HostRunner.class)
public class WebShareUpdateTest {

    private final Launcher host = new Launcher();
    private final State state = HostRunner.server().state();

    /** A user of its own, a copy of the seeded first user (same estate and room). */
    private String newUser(String mobile) {
        JsonObject user = state.userByMobile("13800000001").deepCopy();
        String ruid = state.newId();
        user.addProperty("ruid", ruid);
        user.addProperty("mobile", mobile);
        state.users.add(user);
        for (JsonObject house : state.housesOf(State.text(state.userByMobile("13800000001"), "ruid"))) {
            JsonObject copy = house.deepCopy();
            copy.addProperty("id", state.newId());
            copy.addProperty("ruid", ruid);
            state.houses.add(copy);
        }
        return mobile;
    }

    private void logIn(String mobile) throws Exception {
        Launcher.agreed();
        host.boot("", "");
        acts("type:account_edit=" + mobile, "type:password_edit=test1234", "click:iv_agree_check", "click:login_text");
        assertEquals(MainActivity.class, top());
    }

    private void acts(String... actions) {
        for (String action : actions) {
            host.act(action);
            host.settle();
        }
    }

    private Class<?> top() {
        return host.top().controller.get().getClass();
    }

    /** Every text shown in the app's windows. */
    private List<String> screen() throws Exception {
        Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
        views.setAccessible(true);
        List<String> texts = new ArrayList<>();
        for (Object root : new ArrayList<>((List<?>) views.get(WindowManagerGlobal.getInstance()))) {
            collect((View) root, texts);
        }
        return texts;
    }

    private void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Logs in and taps the first recommendation on the home tab (it opens its page with share). */
    private void openRecommendation(String mobile) throws Exception {
        logIn(newUser(mobile));
        acts("tap:Dry cleaning at the gate");
        assertEquals(WebViewExActivity.class, top());
    }

    /**
     * Runs the main looper until the app starts an intent the launcher can't follow (another
     * app's), and takes it before the launcher does; null when none comes.
     */
    private Intent awaitOutside(Predicate<Intent> wanted) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100; i++) {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (wanted.test(next)) {
                    return next;
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void aRecommendationOpensItsPageFromTheServerWithShare() throws Exception {
        openRecommendation("13800000701");
        WebView web = host.top().controller.get().findViewById(R.id.webView);
        String url = HostRunner.server().url() + "/pages/recommend?id=9132";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(host.top().controller.get().findViewById(R.id.right_bt).isShown());
        // the stand-in serves that page
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("/pages/recommend?id=9132"));
        }
    }

    @Test
    public void sharingAPageToWeChatNeedsItsAppThenHandsTheLinkOn() throws Exception {
        openRecommendation("13800000702");
        acts("click:right_bt");
        assertTrue(screen().toString(), screen().contains("WeChat"));
        assertTrue(screen().contains("Moments"));
        // without the WeChat app nothing is sent and the dialog stays
        acts("tap:WeChat");
        assertTrue(screen().contains("Moments"));

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        host.act("tap:WeChat");
        Intent sent = awaitOutside(i -> Intent.ACTION_SEND.equals(i.getAction()));
        assertNotNull(sent);
        assertEquals("com.tencent.mm", sent.getPackage());
        host.settle();
        assertFalse(screen().contains("Moments"));
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        JsonObject seeded = state.config.getAsJsonObject("version");
        JsonObject newer = new JsonObject();
        newer.addProperty("ver", "9.9.9");
        newer.addProperty("content", "Faster door opening");
        newer.addProperty("url", "{server}/files/tenet-9.9.9.apk");
        newer.addProperty("forceUpdate", false);
        state.files.put("tenet-9.9.9.apk", "PK-not-really-an-apk".getBytes("UTF-8"));
        state.config.add("version", newer);
        try {
            logIn(newUser("13800000703"));
            // offered on the main screen after the login
            assertNotNull(host.top().controller.get().getWindow().getDecorView().findViewById(R.id.forceUpdateTip));
            assertTrue(screen().toString(), screen().contains("v9.9.9"));
            assertTrue(screen().contains("Faster door opening"));

            host.act("click:update");
            Intent install = awaitOutside(i -> "application/vnd.android.package-archive".equals(i.getType()));
            assertNotNull(install);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
        } finally {
            state.config.add("version", seeded);
        }
    }

    @Test
    public void noDialogWhenTheAppIsUpToDateAndTheMineTabSaysSo() throws Exception {
        logIn(newUser("13800000704"));
        assertNull(host.top().controller.get().getWindow().getDecorView().findViewById(R.id.forceUpdateTip));
        acts("click:main_tab_mine", "click:appUpdate");
        assertTrue(host.toasts.toString(), host.toasts.contains("Already the latest version"));
    }

    @Test
    public void theShopRouteLoadsItsPageAndTriesTheShopSignIn() throws Exception {
        logIn(newUser("13800000705"));
        String url = HostRunner.server().url() + "/pages/shop?kdt=1";
        acts("route:/Main/Shop url=" + url + ",title=Estate shop");
        assertEquals(ShopActivity.class, top());
        ShopActivity shop = (ShopActivity) host.top().controller.get();
        assertEquals(url, shadowOf(shop.binding.webView).getLastLoadedUrl());
        assertTrue(screen().contains("Estate shop"));
        // the page asks for the user's sign-in; the build sets no shop client id, so the SDK says so
        shop.shopPresenter.reload();
        host.settle();
        assertTrue(host.toasts.toString(), host.toasts.contains("YouzanSDK is not initialised"));
    }
}
