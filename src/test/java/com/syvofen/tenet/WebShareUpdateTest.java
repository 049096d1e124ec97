/*
 * Robolectric tests that drive the app from login through the Launcher helper, against the server
 * that HostRunner provides. They cover opening a recommendation page with its share button,
 * sharing to WeChat, an update offered from the server's version config, and the shop route. Each
 * test copies the seeded user 13800000001 to a mobile number of its own, so no two tests log in as
 * the same account. The server State is reached through HostRunner.server(), so a test that
 * changes it puts the old value back in a finally block. Intents aimed at other apps are caught by
 * awaitOutside, which drains Robolectric's queue of started activities while it runs the main
 * looper forward.
 */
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
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.syvofen.tenet.module.main.activity.ShopActivity;
import com.syvofen.tenet.module.web.activity.WebViewExActivity;
import com.syvofen.tenet.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.Predicate;

/** Web pages, sharing, the app update and the shop, each from the program's start. */
@RunWith(HostRunner.class)
public class WebShareUpdateTest {

    private final Launcher host = new Launcher();
    /**
     * The server data that the app reads and writes. Assertions and setup go straight to its
     * fields, such as config and files.
     */
    private final State state = HostRunner.server().state();

    /** A user of its own, a copy of the seeded first user (same estate and room). */
    private String newUser(String mobile) {
        // The copy keeps the seeded user's estate and room, so screens that depend on them behave
        // as they do for that user. The returned value is ignored here, and the mobile number is
        // handed on for logIn.
        Launcher.copyUser(state, "13800000001", mobile);
        return mobile;
    }

    /** Logs in and taps the first recommendation on the home tab (it opens its page with share). */
    private void openRecommendation(String mobile) throws Exception {
        host.logIn(newUser(mobile));
        host.acts("tap:Dry cleaning at the gate");
        assertEquals(WebViewExActivity.class, host.topClass());
    }

    /**
     * Runs the main looper until the app starts an intent the launcher can't follow (another
     * app's), and takes it before the launcher does; null when none comes.
     */
    private Intent awaitOutside(Predicate<Intent> wanted) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100; i++) {
            Intent next;
            // getNextStartedActivity removes each intent from the queue, so intents that fail the
            // predicate are dropped for good, not left for later.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (wanted.test(next)) {
                    return next;
                }
            }
            // The looper moves 100 ms of virtual time each round, and the short real sleep gives
            // other threads time to deliver results. At most 100 rounds run, which is about 10 s
            // of looper time and 2 s of wall time, before giving up with null.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void aRecommendationOpensItsPageFromTheServerWithShare() throws Exception {
        openRecommendation("13800000701");
        WebView web = host.top().controller.get().findViewById(R.id.webView);
        // The tapped recommendation has id 9132, so the WebView must get the server's base URL
        // followed by /pages/recommend?id=9132.
        String url = HostRunner.server().url() + "/pages/recommend?id=9132";
        // The shadow only records the URL it was asked to load and fetches nothing, which is why
        // the test fetches the page itself below.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // isShown needs the share button and every ancestor to be visible, not just the button.
        assertTrue(host.top().controller.get().findViewById(R.id.right_bt).isShown());
        // the stand-in serves that page
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            // The body is decoded as UTF-8 and must echo the path with its query, which shows the
            // server answered for this id.
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("/pages/recommend?id=9132"));
        }
    }

    @Test
    public void sharingAPageToWeChatNeedsItsAppThenHandsTheLinkOn() throws Exception {
        openRecommendation("13800000702");
        // The title bar's right button opens the share dialog. Its WeChat and Moments entries are
        // read from the text on screen.
        host.acts("click:right_bt");
        // The first argument dumps all visible texts, so a failure shows what was on screen.
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("WeChat"));
        assertTrue(Launcher.texts().contains("Moments"));
        // without the WeChat app nothing is sent and the dialog stays
        host.acts("tap:WeChat");
        assertTrue(Launcher.texts().contains("Moments"));

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering com.tencent.mm with the shadow package manager makes the app's check for the
        // WeChat app pass from here on.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        host.act("tap:WeChat");
        // Only an ACTION_SEND intent counts. Any other intent started meanwhile is consumed and
        // ignored.
        Intent sent = awaitOutside(i -> Intent.ACTION_SEND.equals(i.getAction()));
        assertNotNull(sent);
        assertEquals("com.tencent.mm", sent.getPackage());
        // Settling lets the dialog's dismissal run before its entries are checked again.
        host.settle();
        assertFalse(Launcher.texts().contains("Moments"));
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        // The seeded version entry is kept so the finally block can restore it for tests that
        // expect the app to be up to date.
        JsonObject seeded = state.config.getAsJsonObject("version");
        JsonObject newer = new JsonObject();
        newer.addProperty("ver", "9.9.9");
        newer.addProperty("content", "Faster door opening");
        newer.addProperty("url", "{server}/files/tenet-9.9.9.apk");
        // The offer is not forced, yet the tip must still appear after login.
        newer.addProperty("forceUpdate", false);
        // The bytes are served under the same file name the url above ends with, so the download
        // finds them.
        state.files.put("tenet-9.9.9.apk", "PK-not-really-an-apk".getBytes("UTF-8"));
        state.config.add("version", newer);
        try {
            host.logIn(newUser("13800000703"));
            // offered on the main screen after the login
            assertNotNull(host.top().controller.get().getWindow().getDecorView().findViewById(R.id.forceUpdateTip));
            // The version is shown with a leading v, so ver 9.9.9 reads as v9.9.9.
            assertTrue(Launcher.texts().toString(), Launcher.texts().contains("v9.9.9"));
            assertTrue(Launcher.texts().contains("Faster door opening"));

            host.act("click:update");
            // The installer intent is recognised by the APK MIME type and not by its action. The
            // action is checked on the next lines.
            Intent install = awaitOutside(i -> "application/vnd.android.package-archive".equals(i.getType()));
            assertNotNull(install);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
        } finally {
            // This restore runs even when an assertion fails, so a failure here can't leave a
            // newer version offered to later logins.
            state.config.add("version", seeded);
        }
    }

    @Test
    public void noDialogWhenTheAppIsUpToDateAndTheMineTabSaysSo() throws Exception {
        host.logIn(newUser("13800000704"));
        // With the seeded version config, no update tip is in the window after login.
        assertNull(host.top().controller.get().getWindow().getDecorView().findViewById(R.id.forceUpdateTip));
        host.acts("click:main_tab_mine", "tap:Check for updates");
        // The toast list is dumped on failure, just as the text list is elsewhere.
        assertTrue(host.toasts.toString(), host.toasts.contains("Already the latest version"));
    }

    @Test
    public void theShopRouteLoadsItsPageAndTriesTheShopSignIn() throws Exception {
        host.logIn(newUser("13800000705"));
        String url = HostRunner.server().url() + "/pages/shop?kdt=1";
        // The route gets the page URL and a title, and the title must then show on screen as
        // Estate shop.
        host.acts("route:/Main/Shop url=" + url + ",title=Estate shop");
        assertEquals(ShopActivity.class, host.topClass());
        ShopActivity shop = (ShopActivity) host.top().controller.get();
        // The shop activity exposes its WebView through its binding, so the loaded URL is read
        // from that view's shadow.
        assertEquals(url, shadowOf(shop.binding.webView).getLastLoadedUrl());
        assertTrue(Launcher.texts().contains("Estate shop"));
        // with a page to go back to, the title bar's back goes back a page and stays in the shop
        shadowOf(shop.binding.webView).setCanGoBack(true);
        host.acts("click:left_bt");
        // Exactly one goBack call is expected from the single click.
        assertEquals(1, shadowOf(shop.binding.webView).getGoBackInvocations());
        assertEquals(ShopActivity.class, host.topClass());
        // the page asks for the user's sign-in; the build sets no shop client id, so the SDK says so
        shop.shopPresenter.reload();
        host.settle();
        // The toast text is matched exactly as the SDK words it.
        assertTrue(host.toasts.toString(), host.toasts.contains("YouzanSDK is not initialised"));
    }
}
